/*
 * Response whose payload is a list of prize records. Each record pairs a winner's phone and a
 * prize name.
 */
package com.android.jinmimi.bean;

import com.android.jinmimi.base.BaseResponseBean;

import java.util.List;

/**
 * 所有用户的中奖记录
 */
public class AllPrizeBean extends BaseResponseBean<List<AllPrizeBean.ResultData>> {

    /**
     * 中奖记录
     */
    public static class ResultData {

        private String phone;//中奖用户手机号
        private String name;//奖品名称

        public String getPhone() {
            return phone;
        }

        public String getName() {
            return name;
        }
    }
}
