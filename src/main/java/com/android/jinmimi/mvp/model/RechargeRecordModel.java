/*
 * Builds the paged Retrofit call for the user's recharge history from the page, the page size and
 * the current user info.
 */
package com.android.jinmimi.mvp.model;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.RechargeRecordBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.contract.RechargeRecordContract;
import com.android.jinmimi.util.UserInfoUtil;

import java.util.List;

import retrofit2.Call;

public class RechargeRecordModel implements RechargeRecordContract.Model {

    @Override
    public Call<BaseResponseBean<List<RechargeRecordBean>>> onRechargeRecordRequest(String page, String pageSize) {
        // Read once so that every field comes from one object. The user id and version code become
        // strings through concatenation with an empty string, so 5 becomes "5".
        UserInfoBean mUserInfoBean = UserInfoUtil.getUserInfo();
        return RetrofitHttp.getInstance()
                .getApiService()
                .rechargeList(""+mUserInfoBean.getUserId(),
                        page, pageSize, mUserInfoBean.getFrom(),
                        ""+mUserInfoBean.getVersionCode(),
                        mUserInfoBean.getToken());
    }

}
