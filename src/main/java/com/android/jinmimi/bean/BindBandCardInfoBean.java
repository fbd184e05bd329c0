/*
 * Details of the bound bank card, with both limits as long cent values.
 */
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
    /**
     * For example, 5000000 here means a single payment limit of 50000.00.
     */
    private long currentLimit;//单笔限额
    private long dayLimit;//每日限额

    public String getRealName() {
        return realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public long getCurrentLimit() {
        return currentLimit;
    }

    public long getDayLimit() {
        return dayLimit;
    }
}
