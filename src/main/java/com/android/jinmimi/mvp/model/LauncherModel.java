/*
 * Builds the Retrofit call that fetches the open-screen picture for a given position, for the
 * caller to run.
 */
package com.android.jinmimi.mvp.model;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.OpenScreenPicRetBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.contract.LauncherContract;
import com.android.jinmimi.util.UserInfoUtil;

import retrofit2.Call;

public class LauncherModel implements LauncherContract.Model {
    @Override
    public Call<BaseResponseBean<OpenScreenPicRetBean>> onOpenScreenPicRequest(String position) {
        UserInfoBean userInfoBean = UserInfoUtil.getUserInfo();
        // No token or user id is sent, only position, getFrom and the version code.
        return RetrofitHttp.getInstance().getApiService().openScreenPic(position, userInfoBean.getFrom(), userInfoBean.getVersionCode() + "");
    }
}
