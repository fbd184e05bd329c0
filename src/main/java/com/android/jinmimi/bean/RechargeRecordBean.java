package com.android.jinmimi.bean;

/**
 * 充值记录（金额单位：分）
 */
public class RechargeRecordBean {

    private long money;
    private int state;//0 处理中 1 成功 2 失败
    private long createdTime;
    private boolean canLoadMore = true;//列表分页用：是否还有下一页（本地字段）

    public long getMoney() {
        return money;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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
