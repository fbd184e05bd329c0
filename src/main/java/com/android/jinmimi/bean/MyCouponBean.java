package com.android.jinmimi.bean;

/**
 * 红包 / 加息券（红包金额单位：分，加息单位：千分之一）
 */
public class MyCouponBean {

    private int id;
    private String name;
    private int itemType;//活动红包类型：180411 / 180501
    private int voucherValue;//面值
    private int voucherCondition;//投资金额条件
    private int restricta;//可用标的天数
    private long beginTime;
    private long expiredTime;
    private int status;//0 未使用 1 已过期 2 已使用
    private boolean canLoadMore = true;//列表分页用：是否还有下一页（本地字段）

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getVoucherValue() {
        return voucherValue;
    }

    public void setVoucherValue(int voucherValue) {
        this.voucherValue = voucherValue;
    }

    public int getVoucherCondition() {
        return voucherCondition;
    }

    public void setVoucherCondition(int voucherCondition) {
        this.voucherCondition = voucherCondition;
    }

    public int getRestricta() {
        return restricta;
    }

    public void setRestricta(int restricta) {
        this.restricta = restricta;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }
}
