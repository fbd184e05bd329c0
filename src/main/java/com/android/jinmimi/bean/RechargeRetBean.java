/*
 * Holds the order fields returned when a recharge order is placed, all kept as strings, for
 * passing on to the payment step. The class has getters only, so its values stay as they were
 * filled in.
 */
package com.android.jinmimi.bean;

/**
 * 充值下单返回，交给富友支付
 */
public class RechargeRetBean {

    private String orderId;
    private String key;
    private String mchntCd;
    /**
     * The amount is a string rather than a number, so any arithmetic on it needs parsing first.
     */
    private String amt;
    private String userId;
    private String cardNo;
    private String idcardType;
    private String idno;
    private String userName;
    private String backUrl;
    private String payType;

    public String getOrderId() {
        return orderId;
    }

    public String getKey() {
        return key;
    }

    public String getMchntCd() {
        return mchntCd;
    }

    public String getAmt() {
        return amt;
    }

    public String getUserId() {
        return userId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getIdcardType() {
        return idcardType;
    }

    public String getIdno() {
        return idno;
    }

    public String getUserName() {
        return userName;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public String getPayType() {
        return payType;
    }
}
