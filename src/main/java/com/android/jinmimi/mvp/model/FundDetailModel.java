/*
 * Builds the Retrofit call for a paged list of a user's trade records between two dates, for the
 * caller to run.
 */
package com.android.jinmimi.mvp.model;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.FundDetailBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.contract.FundDetailContract;
import com.android.jinmimi.util.UserInfoUtil;

import java.util.List;

import retrofit2.Call;

public class FundDetailModel implements FundDetailContract.Model {
    @Override
    public Call<BaseResponseBean<List<FundDetailBean>>> onFundDetailRequest(String userId, String page, String limit, String startDate, String endDate) {
        // The five caller arguments pass in order; dates and paging are Strings, so their format
        // is whatever the caller supplies.
        return RetrofitHttp.getInstance().getApiService().tradeRecords(userId, page, limit, startDate, endDate, UserInfoUtil.getUserInfo().getFrom(),UserInfoUtil.getUserInfo().getVersionCode()+"",UserInfoUtil.getUserInfo().getToken());
    }
}
