/*
 * Account summary: balances are long cent values, and the last two fields count usable coupons of
 * each kind.
 */
package com.android.jinmimi.bean;

/**
 * 账户信息（金额单位：分）
 */
public class AccountInfoRetBean {

    private long money;//可用余额
    private long freezingMoney;//冻结金额
    private long repaying;//待收金额
    private int pocket;//可用红包个数
    private int rates;//可用加息券个数

    public long getMoney() {
        return money;
    }

    public long getFreezingMoney() {
        return freezingMoney;
    }

    public long getRepaying() {
        return repaying;
    }

    public int getPocket() {
        return pocket;
    }

    public int getRates() {
        return rates;
    }
}
