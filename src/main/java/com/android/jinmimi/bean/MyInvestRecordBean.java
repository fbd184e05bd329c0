/*
 * The user's own investment entry, paged through LoadMoreBean, with money and pocketMoney in long
 * cents.
 */
package com.android.jinmimi.bean;

/**
 * 我的投资记录（金额单位：分）
 */
public class MyInvestRecordBean extends LoadMoreBean {

    private int planId;
    private String name;
    private int type;
    private long money;
    private long pocketMoney;//红包金额
    /**
     * The rate increase is an int, kept separate from the cent amounts above.
     */
    private int raisingRates;//加息
    private long createdTime;

    public int getPlanId() {
        return planId;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public long getMoney() {
        return money;
    }

    public long getPocketMoney() {
        return pocketMoney;
    }

    public int getRaisingRates() {
        return raisingRates;
    }

    public long getCreatedTime() {
        return createdTime;
    }
}
