/*
 * Investment plan list item that extends LoadMoreBean for paging. The amount fields are int cents,
 * and the rate fields are in thousandths.
 */
package com.android.jinmimi.bean;

/**
 * 理财计划列表项（金额单位：分，利率单位：千分之一）
 */
public class FmInvestmentBean extends LoadMoreBean {

    private int id;//计划ID
    private String name;
    private int type;//1 新手标
    private String typeName;
    private int state;//0 募集中 1 还款中 2 已还款
    /**
     * In thousandths, 85 means 8.5%; rasingRate uses the same unit.
     */
    private int rate;
    private int rasingRate;//加息利率
    /**
     * staging is only a number; stagingUnit says whether it counts days or months.
     */
    private int staging;//期限
    private String stagingUnit;//day / month
    private int amount;//项目总额
    /**
     * nowSum against amount gives the share raised: 300000 of 1000000 is 30%.
     */
    private int nowSum;//已募集
    private int minAmount;//起投金额
    private int newerVoucherValue;//新手注册红包
    private String cashback;//返现说明

    public int getId() {
        return id;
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

    public int getAmount() {
        return amount;
    }

    public int getNowSum() {
        return nowSum;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public int getNewerVoucherValue() {
        return newerVoucherValue;
    }

    public String getCashback() {
        return cashback;
    }
}
