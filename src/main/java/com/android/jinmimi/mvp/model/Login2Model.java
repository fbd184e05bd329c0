/*
 * Builds the login request as an RxJava Observable rather than a Call; nothing is sent until it is
 * subscribed.
 */
package com.android.jinmimi.mvp.model;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.LoginRetBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.contract.Login2Contract;
import com.android.jinmimi.util.UserInfoUtil;

import io.reactivex.Observable;

public class Login2Model implements Login2Contract.Model {
    @Override
    public Observable<BaseResponseBean<LoginRetBean>> onLoginRequest(String phone, String password,String verifyCode,String mobileNum) {
        // Unlike most requests here, getFrom is not sent; the stored token goes with the
        // credentials.
        return RetrofitHttp.getInstance().getApiService().login2(phone, password,verifyCode,mobileNum, UserInfoUtil.getUserInfo().getVersionCode() + "", UserInfoUtil.getUserInfo().getToken());
    }
}
