package com.android.jinmimi.bean;

/**
 * 计划的投资记录（金额单位：分）
 */
public class InvestRecordBean {

    private String name;//投资人
    private long money;
    private long createdTime;
    private boolean canLoadMore = true;//列表分页用：是否还有下一页（本地字段）

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getMoney() {
        return money;
    }

    public void setMoney(long money) {
        this.money = money;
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
