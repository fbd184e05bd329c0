/*
 * Red packet or rate-increase coupon, paged through LoadMoreBean.
 */
package com.android.jinmimi.bean;

/**
 * 红包 / 加息券（红包金额单位：分，加息单位：千分之一）
 */
public class MyCouponBean extends LoadMoreBean {

    private int id;
    private String name;
    private int itemType;//活动红包类型：180411 / 180501
    /**
     * The unit depends on the kind: cents for a red packet, thousandths for a rate coupon.
     */
    private int voucherValue;//面值
    /**
     * Example: 10000 means a minimum investment of 100.00 to use the coupon.
     */
    private int voucherCondition;//投资金额条件
    private int restricta;//可用标的天数
    /**
     * beginTime and expiredTime bound when the coupon can be used.
     */
    private long beginTime;
    private long expiredTime;
    private int status;//0 未使用 1 已过期 2 已使用

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getItemType() {
        return itemType;
    }

    public int getVoucherValue() {
        return voucherValue;
    }

    public int getVoucherCondition() {
        return voucherCondition;
    }

    public int getRestricta() {
        return restricta;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public int getStatus() {
        return status;
    }
}
