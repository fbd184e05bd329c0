/*
 * Builds the two Retrofit calls used for registration: one asks for an SMS code for a phone
 * number, and the other submits the registration form. Both append the from value, version code
 * and token from the current user info. getUserInfo must therefore return an object even before an
 * account exists, or the getter calls throw.
 */
package com.android.jinmimi.mvp.model;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.contract.RegisterContract;
import com.android.jinmimi.util.UserInfoUtil;

import retrofit2.Call;

public class RegisterModel implements RegisterContract.Model {

    /**
     * 注册提交请求
     * @param phoneNumber
     * @param password
     * @param identifyCode
     * @param inviteCode
     * @param packageCode
     * @param equipmentNumber
     * @param macAddress
     * @return
     */
    @Override
    public Call<BaseResponseBean<UserInfoBean>> register(String phoneNumber, String password, String identifyCode,
                     String inviteCode, String packageCode, String equipmentNumber, String macAddress) {
        // The seven form fields are forwarded in the order the API method declares them. Only the
        // last three arguments come from the stored user info.
        UserInfoBean mUserInfoBean = UserInfoUtil.getUserInfo();
        return RetrofitHttp.getInstance().getApiService().register(phoneNumber, password, identifyCode,
                inviteCode, packageCode, equipmentNumber, macAddress, mUserInfoBean.getFrom(),
                mUserInfoBean.getVersionCode() + "",
                mUserInfoBean.getToken());
    }

    /**
     * 注册发送验证码
     * @param phoneNumber
     * @return
     */
    @Override
    public Call<BaseResponseBean> smsRegister(String phoneNumber) {
        return RetrofitHttp.getInstance().getApiService().smsRegister(phoneNumber,
                UserInfoUtil.getUserInfo().getFrom(),
                UserInfoUtil.getUserInfo().getVersionCode() + "",
                UserInfoUtil.getUserInfo().getToken());
    }

}
