/*
 * Builds the paged Retrofit call for the user's withdrawal history. It mirrors the recharge
 * history request but uses a different endpoint.
 */
package com.android.jinmimi.mvp.model;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.bean.WithDrawalsRecordBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.contract.WithDrawalsRecordContract;
import com.android.jinmimi.util.UserInfoUtil;

import java.util.List;

import retrofit2.Call;

public class WithDrawalsRecordModel implements WithDrawalsRecordContract.Model {

    //提现记录列表
    @Override
    public Call<BaseResponseBean<List<WithDrawalsRecordBean>>> onWithDrawalsRecordRequest(String page, String pageSize) {
        // Read once so that the user id, from value, version code and token come from one object.
        // The user id and version code become strings through concatenation with an empty string.
        UserInfoBean mUserInfoBean = UserInfoUtil.getUserInfo();
        return RetrofitHttp.getInstance()
                .getApiService()
                .withdrawList(""+mUserInfoBean.getUserId(),
                        page, pageSize, mUserInfoBean.getFrom(),
                        ""+mUserInfoBean.getVersionCode(),
                        mUserInfoBean.getToken());
    }
}
