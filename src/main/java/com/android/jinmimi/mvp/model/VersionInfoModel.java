/*
 * Builds the Retrofit call that checks for an app update, sending only the from value and the
 * version code.
 */
package com.android.jinmimi.mvp.model;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.UpdateCheckRetBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.contract.VersionInfoContract;
import com.android.jinmimi.util.UserInfoUtil;

import retrofit2.Call;

public class VersionInfoModel implements VersionInfoContract.Model {

    @Override
    public Call<BaseResponseBean<UpdateCheckRetBean>> onUpdateCheckRequest() {
        // Only two fields are read. Unlike the other requests, this one sends neither the user id
        // nor the token.
        UserInfoBean mUserInfoBean = UserInfoUtil.getUserInfo();
        return RetrofitHttp.getInstance().getApiService()
                .updateCheck(mUserInfoBean.getFrom(), mUserInfoBean.getVersionCode()+"");
    }
}
