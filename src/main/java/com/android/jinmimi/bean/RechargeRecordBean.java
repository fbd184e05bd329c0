/*
 * One recharge record row with amount, processing state and creation time, built on the paging
 * base bean.
 */
package com.android.jinmimi.bean;

/**
 * 充值记录（金额单位：分）
 */
public class RechargeRecordBean extends LoadMoreBean {

    /**
     * Worked example: a value of 12345 stands for 123.45 once converted from fen to yuan.
     */
    private long money;
    private int state;//0 处理中 1 成功 2 失败
    private long createdTime;

    public long getMoney() {
        return money;
    }

    public int getState() {
        return state;
    }

    public long getCreatedTime() {
        return createdTime;
    }
}
