/*
 * Builds the Retrofit call that fetches one page of plans of a given type, for the caller to
 * execute or enqueue.
 */
package com.android.jinmimi.mvp.model;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.FmInvestmentBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.contract.FmInvestmentContract;
import com.android.jinmimi.util.UserInfoUtil;

import java.util.List;

import retrofit2.Call;

public class FmInvestmentModel implements FmInvestmentContract.Model {

    @Override
    public Call<BaseResponseBean<List<FmInvestmentBean>>> onFmInvestmentRequest(String type, String page, String limit) {
        // Calls the same plans endpoint as HomeModel.onPlansRequest; user info is fetched anew for
        // each of the three fields it supplies.
        return RetrofitHttp.getInstance().getApiService().plans(type, page, limit, UserInfoUtil.getUserInfo().getFrom(),UserInfoUtil.getUserInfo().getVersionCode()+"",UserInfoUtil.getUserInfo().getToken());
    }
}
