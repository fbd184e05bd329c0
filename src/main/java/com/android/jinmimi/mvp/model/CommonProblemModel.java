/*
 * Builds the Retrofit call for one page of help-list entries; the returned Call is not sent until
 * the caller runs it.
 */
package com.android.jinmimi.mvp.model;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.HelpListBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.contract.CommonProblemContract;
import com.android.jinmimi.util.UserInfoUtil;

import java.util.List;

import retrofit2.Call;

public class CommonProblemModel implements CommonProblemContract.Model {
    @Override
    public Call<BaseResponseBean<List<HelpListBean>>> onHelpListRequest(String page, String limit) {
        UserInfoBean userInfo = UserInfoUtil.getUserInfo();
        // Only paging, getFrom and the version code are sent; this request carries no token or
        // user id.
        return RetrofitHttp.getInstance().getApiService().helpList(page, limit, userInfo.getFrom(),""+userInfo.getVersionCode());
    }
}
