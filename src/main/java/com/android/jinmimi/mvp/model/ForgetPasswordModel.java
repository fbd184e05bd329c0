package com.android.jinmimi.mvp.model;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.contract.ForgetPasswordContract;
import com.android.jinmimi.util.UserInfoUtil;

import retrofit2.Call;

public class ForgetPasswordModel implements ForgetPasswordContract.Model {

    @Override
    public Call<BaseResponseBean> onSmsFindpwdRequest(String name) {
        return RetrofitHttp.getInstance().getApiService().smsfindpwd(name,UserInfoUtil.getUserInfo().getFrom(),UserInfoUtil.getUserInfo().getVersionCode()+"",UserInfoUtil.getUserInfo().getToken());
    }

    @Override
    public Call<BaseResponseBean> onLoginFindpwdRequest(String name, String password, String verifyCode) {
        return RetrofitHttp.getInstance().getApiService().findpwd(name,password,verifyCode,UserInfoUtil.getUserInfo().getFrom(),UserInfoUtil.getUserInfo().getVersionCode()+"",UserInfoUtil.getUserInfo().getToken());
    }
}
