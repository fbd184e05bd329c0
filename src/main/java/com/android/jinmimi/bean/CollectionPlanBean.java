/*
 * Repayment schedule entry that extends LoadMoreBean so it fits the paged lists.
 */
package com.android.jinmimi.bean;

/**
 * 回款计划（金额单位：分，时间为毫秒）
 */
public class CollectionPlanBean extends LoadMoreBean {

    private String name;
    private long corpus;//本金
    private long interest;//利息
    private long raisingInterest;//加息利息
    private long repayDay;//应回款时间
    /**
     * Stays apart from repayDay: repayDay is when repayment is due, and this is when it actually
     * happened.
     */
    private long time;//实际回款时间
    /**
     * period counts against length: period 3 with length 12 is the third of twelve installments.
     */
    private int period;//第几期
    private int length;//总期数

    public String getName() {
        return name;
    }

    public long getCorpus() {
        return corpus;
    }

    public long getInterest() {
        return interest;
    }

    public long getRaisingInterest() {
        return raisingInterest;
    }

    public long getRepayDay() {
        return repayDay;
    }

    public long getTime() {
        return time;
    }

    public int getPeriod() {
        return period;
    }

    public int getLength() {
        return length;
    }
}
