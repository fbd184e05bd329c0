/*
 * Response bean whose payload is one object holding the user's real name and ID card number, both
 * read through getters only.
 */
package com.android.jinmimi.bean;

import com.android.jinmimi.base.BaseResponseBean;

/**
 * 实名认证信息（接口直接返回 resultCode / resultMsg / resultData）
 */
public class RealNameBean extends BaseResponseBean<RealNameBean.ResultData> {

    /**
     * 实名信息
     */
    public static class ResultData {

        /**
         * Neither field has a setter, so only code that writes fields directly can give them
         * values.
         */
        private String realName;
        private String idCard;

        public String getRealName() {
            return realName;
        }

        public String getIdCard() {
            return idCard;
        }
    }
}
