/*
 * Builds the Retrofit call for one page of the user's investments, filtered by state and a date
 * range, returned unsent.
 */
package com.android.jinmimi.mvp.model;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.MyInvestRecordBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.contract.MyInvestRecordContract;
import com.android.jinmimi.util.UserInfoUtil;

import java.util.List;

import retrofit2.Call;

public class MyInvestRecordModel implements MyInvestRecordContract.Model {
    @Override
    public Call<BaseResponseBean<List<MyInvestRecordBean>>> onMyInvestRecordRequest(String userId, String page, String limit, String state, String startDate, String endDate) {
        // The six caller arguments pass through in order, then getFrom, the version code as a
        // String and the stored token.
        return RetrofitHttp.getInstance().getApiService().userinvestments(userId, page, limit, state, startDate, endDate, UserInfoUtil.getUserInfo().getFrom(),UserInfoUtil.getUserInfo().getVersionCode()+"", UserInfoUtil.getUserInfo().getToken());
    }
}
