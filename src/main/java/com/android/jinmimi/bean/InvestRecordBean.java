/*
 * Record of one investment in a plan, with the amount in long cents.
 */
package com.android.jinmimi.bean;

/**
 * 计划的投资记录（金额单位：分）
 */
public class InvestRecordBean extends LoadMoreBean {

    private String name;//投资人
    private long money;
    private long createdTime;

    public String getName() {
        return name;
    }

    public long getMoney() {
        return money;
    }

    public long getCreatedTime() {
        return createdTime;
    }
}
