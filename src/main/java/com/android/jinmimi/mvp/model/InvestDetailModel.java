/*
 * Builds the Retrofit call that loads the details of one plan by id, for the caller to run.
 */
package com.android.jinmimi.mvp.model;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.InvestDetailRetBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.contract.InvestDetailContract;
import com.android.jinmimi.util.UserInfoUtil;

import retrofit2.Call;

public class InvestDetailModel implements InvestDetailContract.Model {
    @Override
    public Call<BaseResponseBean<InvestDetailRetBean>> onInvestDetailRequest(String planId) {
        UserInfoBean userInfoBean = UserInfoUtil.getUserInfo();
        // User info is read once into a local; this is the same plandetail request that
        // InvestProjectDetailModel builds.
        return RetrofitHttp.getInstance().getApiService()
                .plandetail(planId, userInfoBean.getFrom(), userInfoBean.getVersionCode() + "", userInfoBean.getToken());
    }
}
