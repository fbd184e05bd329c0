/*
 * Logs a user in and turns the server reply into the app's user record. The request goes through
 * mModel with the phone number, password, device code and token code. On result code "0", fields
 * from the reply's nested objects and its three boolean flags are copied onto the UserInfoBean
 * obtained from UserInfoUtil, and that bean is handed to onLoginResponse. Other codes reach
 * onError with the server's message and code. A failure or exception gives the generic message
 * with an empty code.
 */
package com.android.jinmimi.mvp.presenter;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.LoginRetBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.mvp.contract.LoginContract;
import com.android.jinmimi.util.LoadingProgressDialog;
import com.android.jinmimi.util.UserInfoUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter extends LoginContract.Presenter{


    @Override
    public void onLoginRequest(String phoneNo, String password, String deviceCode, String tokenCode) {
        LoadingProgressDialog.showProgressDialog(mContext);
        mModel.onLoginRequest(phoneNo, password, deviceCode, tokenCode).enqueue(new Callback<BaseResponseBean<LoginRetBean>>() {
            @Override
            public void onResponse(Call<BaseResponseBean<LoginRetBean>> call, Response<BaseResponseBean<LoginRetBean>> response) {
                LoadingProgressDialog.dismissProgressDialog();
                try {
                    if (response.body().getResultCode().equals("0")){
                        LoginRetBean retBean = response.body().getResultData();
                        // The bean from UserInfoUtil is updated in place rather than rebuilt, so
                        // any field not set below keeps the value it already held.
                        UserInfoBean bean = UserInfoUtil.getUserInfo();
                        // Fields come from three sub-objects: role and status from getUser(), the
                        // token from getUserAuth(), and the rest from getUserInfo(). If any of
                        // these is null, the NullPointerException is caught as a generic error,
                        // and the setters already applied stay on the bean.
                        bean.setAvatar(retBean.getUserInfo().getAvatar());
                        bean.setEmail(retBean.getUserInfo().getEmail());
                        bean.setIdCard(retBean.getUserInfo().getIdCard());
                        bean.setPhone(retBean.getUserInfo().getPhone());
                        bean.setRealName(retBean.getUserInfo().getRealName());
                        bean.setRecommendCode(retBean.getUserInfo().getRecommendCode());
                        bean.setRecommendUser(retBean.getUserInfo().getRecommendUser());
                        bean.setRole(retBean.getUser().getRole());
                        bean.setSex(retBean.getUserInfo().getSex());
                        bean.setStatus(retBean.getUser().getStatus());
                        bean.setToken(retBean.getUserAuth().getToken());
                        bean.setUserId(retBean.getUserInfo().getUserId());
                        // The three has-flags are read from the top-level reply, not from a
                        // sub-object.
                        bean.setHasTradePassword(retBean.isHasTradePassword());
                        bean.setHasBankCard(retBean.isHasBankCard());
                        bean.setHasCardId(retBean.isHasCardId());
                        mView.onLoginResponse(bean);
                    }else {
                        mView.onError(response.body().getResultMsg(),response.body().getResultCode());
                    }
                }catch (Exception e){
                    mView.onError("服务器开了小差~","");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean<LoginRetBean>> call, Throwable t) {
                LoadingProgressDialog.dismissProgressDialog();
                mView.onError("服务器开了小差~","");
            }
        });
    }
}
