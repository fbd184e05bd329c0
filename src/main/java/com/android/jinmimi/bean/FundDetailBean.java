package com.android.jinmimi.bean;

/**
 * 资金明细（金额单位：分）
 */
public class FundDetailBean {

    private int state;//0 投资成功 1 充值成功 2 申请提现 3 提现成功 4 提现失败 5 正常还款 6 平台奖励
    private int outOrIn;//0 支出 1 收入
    private long money;
    private long balance;//可用余额
    private long createdTime;
    private boolean canLoadMore = true;//列表分页用：是否还有下一页（本地字段）

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getOutOrIn() {
        return outOrIn;
    }

    public void setOutOrIn(int outOrIn) {
        this.outOrIn = outOrIn;
    }

    public long getMoney() {
        return money;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }
}
