/*
 * Response bean whose payload is a list of prize entries. Each entry exposes only a name and a
 * creation timestamp, through getters.
 */
package com.android.jinmimi.bean;

import com.android.jinmimi.base.BaseResponseBean;

import java.util.List;

/**
 * 我的奖品
 */
public class PrizeBean extends BaseResponseBean<List<PrizeBean.ResultData>> {

    /**
     * 奖品
     */
    public static class ResultData {

        private String name;//奖品名称
        /**
         * Stored as a long, and this class does no conversion on it.
         */
        private long createdTime;//中奖时间

        public String getName() {
            return name;
        }

        public long getCreatedTime() {
            return createdTime;
        }
    }
}
