/*
 * Read-only totals of principal and interest already repaid, each a long count of fen.
 */
package com.android.jinmimi.bean;

/**
 * 回款统计（金额单位：分）
 */
public class TotalDataRetBean {

    private long repayedCorpus;//已回本金
    private long repayedInterest;//已回利息

    public long getRepayedCorpus() {
        return repayedCorpus;
    }

    public long getRepayedInterest() {
        return repayedInterest;
    }
}
