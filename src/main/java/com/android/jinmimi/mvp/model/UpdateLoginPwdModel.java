/*
 * Builds the Retrofit call that changes the login password. It sends the caller's user id, old
 * password and new password, followed by the from value, version code and token from the current
 * user info.
 */
package com.android.jinmimi.mvp.model;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.contract.UpdateLoginPwdContract;
import com.android.jinmimi.util.UserInfoUtil;

import retrofit2.Call;

public class UpdateLoginPwdModel implements UpdateLoginPwdContract.Model {

    @Override
    public Call<BaseResponseBean> onUpdatePasswordRequest(String userId, String password, String passwordNew) {
        return RetrofitHttp.getInstance().getApiService().updatePassword(userId, password, passwordNew, UserInfoUtil.getUserInfo().getFrom(),
                UserInfoUtil.getUserInfo().getVersionCode()+"", UserInfoUtil.getUserInfo().getToken());
    }
}
