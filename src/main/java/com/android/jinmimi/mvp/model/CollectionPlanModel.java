/*
 * Builds the Retrofit calls for a paged, filtered list of collection plans and for an account
 * totals summary. Neither method sends anything; the caller executes or enqueues the returned
 * Call.
 */
package com.android.jinmimi.mvp.model;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.CollectionPlanBean;
import com.android.jinmimi.bean.TotalDataRetBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.contract.CollectionPlanContract;
import com.android.jinmimi.util.UserInfoUtil;

import java.util.List;

import retrofit2.Call;

public class CollectionPlanModel implements CollectionPlanContract.Model {
    @Override
    public Call<BaseResponseBean<List<CollectionPlanBean>>> onCollectionPlansRequest(String userId, String page, String limit, String status, String startDate, String endDate) {
        // The caller's six filters go through in the same order, followed by getFrom, the version
        // code made a String by appending it to "", and the stored token.
        return RetrofitHttp.getInstance().getApiService().repays(userId, page, limit, status, startDate, endDate, UserInfoUtil.getUserInfo().getFrom(),UserInfoUtil.getUserInfo().getVersionCode() + "", UserInfoUtil.getUserInfo().getToken());
    }

    @Override
    public Call<BaseResponseBean<TotalDataRetBean>> onTotalDataRequest() {
        // Reads the stored user info once and takes the user id from it, so this request needs no
        // id parameter.
        UserInfoBean userInfoBean = UserInfoUtil.getUserInfo();
        return RetrofitHttp.getInstance().getApiService().totalData(userInfoBean.getUserId()+"", userInfoBean.getFrom(),userInfoBean.getVersionCode()+"",userInfoBean.getToken());
    }
}
