/*
 * Fund movement entry for a paged list, with amounts in long cents.
 */
package com.android.jinmimi.bean;

/**
 * 资金明细（金额单位：分）
 */
public class FundDetailBean extends LoadMoreBean {

    private int state;//0 投资成功 1 充值成功 2 申请提现 3 提现成功 4 提现失败 5 正常还款 6 平台奖励
    /**
     * outOrIn gives the direction, so money holds the size of the movement and balance the
     * resulting available balance.
     */
    private int outOrIn;//0 支出 1 收入
    private long money;
    private long balance;//可用余额
    private long createdTime;

    public int getState() {
        return state;
    }

    public int getOutOrIn() {
        return outOrIn;
    }

    public long getMoney() {
        return money;
    }

    public long getBalance() {
        return balance;
    }

    public long getCreatedTime() {
        return createdTime;
    }
}
