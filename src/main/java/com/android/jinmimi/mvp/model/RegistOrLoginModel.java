/*
 * Builds the Retrofit call that checks a phone number at the start of register-or-login, sending
 * it with the from value and version code.
 */
package com.android.jinmimi.mvp.model;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.RegistOrLoginRetBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.contract.RegistOrLoginContract;
import com.android.jinmimi.util.UserInfoUtil;

import retrofit2.Call;

public class RegistOrLoginModel implements RegistOrLoginContract.Model {

    @Override
    public Call<BaseResponseBean<RegistOrLoginRetBean>> onLoginRequest(String phone) {
        // Unlike most requests here, this one passes no token.
        return RetrofitHttp.getInstance().getApiService().userCheck(phone,UserInfoUtil.getUserInfo().getFrom(),
                UserInfoUtil.getUserInfo().getVersionCode() + "");
    }
}
