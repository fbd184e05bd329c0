package com.android.jinmimi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 计划详情（金额单位：分，利率单位：千分之一）
 */
public class InvestDetailRetBean implements Serializable {

    private int planId;
    private String name;
    private int type;//1 新手标
    private String typeName;
    private int state;//0 募集中 1 还款中 2 已还款
    private int rate;
    private int rasingRate;//加息利率
    private int staging;//期限
    private String stagingUnit;//day / month
    private int rateType;//0 即投计息 1 满标T+0计息 2 满标T+1计息
    private int repaymentType;//0 一次性还本息 1 按月付息到还本
    private int amount;//项目总额
    private int nowSum;//已募集
    private int minAmount;//起投金额
    private int maxAmount;//限投金额
    private int specialPlan;//1 需要存管专属投资密码
    private long purchaseTime;//开始时间
    private String newInvestorRule;//新手规则
    private String cashback;//返现说明
    private List<Image> images;//资料图片

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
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

    public int getRateType() {
        return rateType;
    }

    public void setRateType(int rateType) {
        this.rateType = rateType;
    }

    public int getRepaymentType() {
        return repaymentType;
    }

    public void setRepaymentType(int repaymentType) {
        this.repaymentType = repaymentType;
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

    public int getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(int maxAmount) {
        this.maxAmount = maxAmount;
    }

    public int getSpecialPlan() {
        return specialPlan;
    }

    public void setSpecialPlan(int specialPlan) {
        this.specialPlan = specialPlan;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public String getNewInvestorRule() {
        return newInvestorRule;
    }

    public void setNewInvestorRule(String newInvestorRule) {
        this.newInvestorRule = newInvestorRule;
    }

    public String getCashback() {
        return cashback;
    }

    public void setCashback(String cashback) {
        this.cashback = cashback;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    /**
     * 资料图片
     */
    public static class Image implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
