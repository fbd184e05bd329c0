package com.android.jinmimi.bean;

/**
 * 理财计划列表项（金额单位：分，利率单位：千分之一）
 */
public class FmInvestmentBean {

    private int id;//计划ID
    private String name;
    private int type;//1 新手标
    private String typeName;
    private int state;//0 募集中 1 还款中 2 已还款
    private int rate;
    private int rasingRate;//加息利率
    private int staging;//期限
    private String stagingUnit;//day / month
    private int amount;//项目总额
    private int nowSum;//已募集
    private int minAmount;//起投金额
    private int newerVoucherValue;//新手注册红包
    private String cashback;//返现说明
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getRasingRate() {
        return rasingRate;
    }

    public void setRasingRate(int rasingRate) {
        this.rasingRate = rasingRate;
    }

    public int getStaging() {
        return staging;
    }

    public void setStaging(int staging) {
        this.staging = staging;
    }

    public String getStagingUnit() {
        return stagingUnit;
    }

    public void setStagingUnit(String stagingUnit) {
        this.stagingUnit = stagingUnit;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getNowSum() {
        return nowSum;
    }

    public void setNowSum(int nowSum) {
        this.nowSum = nowSum;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(int minAmount) {
        this.minAmount = minAmount;
    }

    public int getNewerVoucherValue() {
        return newerVoucherValue;
    }

    public void setNewerVoucherValue(int newerVoucherValue) {
        this.newerVoucherValue = newerVoucherValue;
    }

    public String getCashback() {
        return cashback;
    }

    public void setCashback(String cashback) {
        this.cashback = cashback;
    }

    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }
}
