package com.android.jinmimi.bean;

/**
 * 提现记录（金额单位：分）
 */
public class WithDrawalsRecordBean extends LoadMoreBean {

    private long money;
    private long fee;//手续费
    private int state;//0 处理中 1 成功 2 失败
    private long createdTime;

    public long getMoney() {
        return money;
    }

    public long getFee() {
        return fee;
    }

    public int getState() {
        return state;
    }

    public long getCreatedTime() {
        return createdTime;
    }
}
