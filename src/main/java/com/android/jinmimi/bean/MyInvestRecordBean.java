package com.android.jinmimi.bean;

/**
 * 我的投资记录（金额单位：分）
 */
public class MyInvestRecordBean {

    private int planId;
    private String name;
    private int type;
    private long money;
    private long pocketMoney;//红包金额
    private int raisingRates;//加息
    private long createdTime;
    private boolean canLoadMore = true;//列表分页用：是否还有下一页（本地字段）

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getMoney() {
        return money;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public long getPocketMoney() {
        return pocketMoney;
    }

    public void setPocketMoney(long pocketMoney) {
        this.pocketMoney = pocketMoney;
    }

    public int getRaisingRates() {
        return raisingRates;
    }

    public void setRaisingRates(int raisingRates) {
        this.raisingRates = raisingRates;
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
