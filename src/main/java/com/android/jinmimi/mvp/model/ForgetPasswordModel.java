/*
 * Builds the two Retrofit calls of password recovery: requesting an SMS code for a phone number,
 * then submitting that code with a new password. The responses carry no typed payload, only the
 * BaseResponseBean wrapper.
 */
package com.android.jinmimi.mvp.model;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.contract.ForgetPasswordContract;
import com.android.jinmimi.util.UserInfoUtil;

import retrofit2.Call;

public class ForgetPasswordModel implements ForgetPasswordContract.Model {

    @Override
    public Call<BaseResponseBean> onSmsFindpwdRequest(String phone) {
        return RetrofitHttp.getInstance().getApiService().smsfindpwd(phone,UserInfoUtil.getUserInfo().getFrom(),UserInfoUtil.getUserInfo().getVersionCode()+"",UserInfoUtil.getUserInfo().getToken());
    }

    @Override
    public Call<BaseResponseBean> onLoginFindpwdRequest(String phone, String verifyCode, String password) {
        // Phone, code and new password go through as given, with no checks here.
        return RetrofitHttp.getInstance().getApiService().findpwd(phone,verifyCode,password,UserInfoUtil.getUserInfo().getFrom(),UserInfoUtil.getUserInfo().getVersionCode()+"",UserInfoUtil.getUserInfo().getToken());
    }
}
