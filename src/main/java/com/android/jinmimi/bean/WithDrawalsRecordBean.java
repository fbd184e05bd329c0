/*
 * Withdrawal record: inherits amount, state and time from the recharge record and adds a fee in
 * fen.
 */
package com.android.jinmimi.bean;

/**
 * 提现记录（金额单位：分）：充值记录的字段加手续费
 */
public class WithDrawalsRecordBean extends RechargeRecordBean {

    private long fee;//手续费

    public long getFee() {
        return fee;
    }
}
