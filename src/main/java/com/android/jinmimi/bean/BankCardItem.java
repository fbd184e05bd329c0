/*
 * bankCode is the key SelectBankCardAdapter uses to find the bank icon; bankName is shown as the
 * text.
 */
package com.android.jinmimi.bean;

/**
 * 银行列表项（选择开户银行）
 */
public class BankCardItem {

    private String bankCode;
    private String bankName;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }
}
