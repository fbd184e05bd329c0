/*
 * Carries a single withdrawal fee, a long count of fen, read through one getter.
 */
package com.android.jinmimi.bean;

/**
 * 提现手续费（金额单位：分）
 */
public class WithDrawlFeeBean {

    private long fee;

    public long getFee() {
        return fee;
    }
}
