/*
 * Builds the login request as a Retrofit Call with the same four credentials as Login2Model, but
 * against the login endpoint.
 */
package com.android.jinmimi.mvp.model;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.LoginRetBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.contract.LoginContract;
import com.android.jinmimi.util.UserInfoUtil;

import retrofit2.Call;

public class LoginModel implements LoginContract.Model {
    @Override
    public Call<BaseResponseBean<LoginRetBean>> onLoginRequest(String phone, String password,String verifyCode,String mobileNum) {
        // Sends the version code and stored token but no getFrom value.
        return RetrofitHttp.getInstance().getApiService().login(phone, password,verifyCode,mobileNum, UserInfoUtil.getUserInfo().getVersionCode() + "", UserInfoUtil.getUserInfo().getToken());
    }
}
