package com.android.jinmimi.bean;

/**
 * 已绑定的银行卡（限额单位：分）
 */
public class BindBandCardInfoBean {

    private String realName;
    private String idCard;
    private String bankName;
    private String bankCode;
    private String cardNumber;
    private long currentLimit;//单笔限额
    private long dayLimit;//每日限额

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public long getCurrentLimit() {
        return currentLimit;
    }

    public void setCurrentLimit(long currentLimit) {
        this.currentLimit = currentLimit;
    }

    public long getDayLimit() {
        return dayLimit;
    }

    public void setDayLimit(long dayLimit) {
        this.dayLimit = dayLimit;
    }
}
