// Stand-in for the fuiou payment SDK's order bean (com.fuiou.mobile), which no registry here serves:
// the order the merchant's server prepared (all values as the server sent them), handed to FyPay.pay,
// which uses only the order id, the amount and the back URL.
package com.fuiou.mobile.bean;

public class MchantMsgBean {

    private String orderId;
    private String amt;
    private String backUrl;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setKey(String key) {
    }

    public void setMchntCd(String mchntCd) {
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public void setUserId(String userId) {
    }

    public void setCardNo(String cardNo) {
    }

    public void setIDcardType(String IDcardType) {
    }

    public void setIDNo(String IDNo) {
    }

    public void setUserName(String userName) {
    }

    public String getBackUrl() {
        return backUrl;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public void setPayType(String payType) {
    }
}
