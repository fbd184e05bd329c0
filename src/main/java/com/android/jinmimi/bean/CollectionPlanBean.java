package com.android.jinmimi.bean;

/**
 * 回款计划（金额单位：分，时间为毫秒）
 */
public class CollectionPlanBean {

    private String name;
    private long corpus;//本金
    private long interest;//利息
    private long raisingInterest;//加息利息
    private long repayDay;//应回款时间
    private long time;//实际回款时间
    private int period;//第几期
    private int length;//总期数
    private boolean canLoadMore = true;//列表分页用：是否还有下一页（本地字段）

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCorpus() {
        return corpus;
    }

    public void setCorpus(long corpus) {
        this.corpus = corpus;
    }

    public long getInterest() {
        return interest;
    }

    public void setInterest(long interest) {
        this.interest = interest;
    }

    public long getRaisingInterest() {
        return raisingInterest;
    }

    public void setRaisingInterest(long raisingInterest) {
        this.raisingInterest = raisingInterest;
    }

    public long getRepayDay() {
        return repayDay;
    }

    public void setRepayDay(long repayDay) {
        this.repayDay = repayDay;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }
}
