/*
 * Builds the Retrofit call for one page of investment records of a single plan, returned unsent.
 */
package com.android.jinmimi.mvp.model;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.InvestRecordBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.contract.InvestRecordContract;
import com.android.jinmimi.util.UserInfoUtil;

import java.util.List;

import retrofit2.Call;

public class InvestRecordModel implements InvestRecordContract.Model {
    @Override
    public Call<BaseResponseBean<List<InvestRecordBean>>> onInvestRecordRequest(String planId, String page, String limit) {
        // planId selects the plan; page and limit are passed as Strings, then getFrom, version
        // code and token from stored user info.
        return RetrofitHttp.getInstance().getApiService().planInvestments(planId, page, limit, UserInfoUtil.getUserInfo().getFrom(), UserInfoUtil.getUserInfo().getVersionCode() + "", UserInfoUtil.getUserInfo().getToken());
    }
}
