/*
 * Full plan detail with amounts in int cents and rates in thousandths, matching FmInvestmentBean,
 * plus terms, limits and image links.
 */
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
    /**
     * rateType sets when interest starts and repaymentType how it is paid back; both are codes,
     * not amounts.
     */
    private int rateType;//0 即投计息 1 满标T+0计息 2 满标T+1计息
    private int repaymentType;//0 一次性还本息 1 按月付息到还本
    private int amount;//项目总额
    private int nowSum;//已募集
    private int minAmount;//起投金额
    /**
     * minAmount and maxAmount bound one investment in cents: 10000 and 5000000 allow 100.00 up to
     * 50000.00.
     */
    private int maxAmount;//限投金额
    private int specialPlan;//1 需要存管专属投资密码
    private long purchaseTime;//开始时间
    private String newInvestorRule;//新手规则
    private String cashback;//返现说明
    /**
     * The list element type must be Serializable too, or serializing the parent object fails.
     */
    private List<Image> images;//资料图片

    public int getPlanId() {
        return planId;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getState() {
        return state;
    }

    public int getRate() {
        return rate;
    }

    public int getRasingRate() {
        return rasingRate;
    }

    public int getStaging() {
        return staging;
    }

    public String getStagingUnit() {
        return stagingUnit;
    }

    public int getRateType() {
        return rateType;
    }

    public int getRepaymentType() {
        return repaymentType;
    }

    public int getAmount() {
        return amount;
    }

    public int getNowSum() {
        return nowSum;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public int getMaxAmount() {
        return maxAmount;
    }

    public int getSpecialPlan() {
        return specialPlan;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getNewInvestorRule() {
        return newInvestorRule;
    }

    public String getCashback() {
        return cashback;
    }

    public List<Image> getImages() {
        return images;
    }

    /**
     * 资料图片
     */
    public static class Image implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
