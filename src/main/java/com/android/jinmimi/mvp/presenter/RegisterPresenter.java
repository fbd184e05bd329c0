/*
 * Drives the registration screen through two independent asynchronous requests. One submits the
 * full registration form and the other asks for a registration SMS code. Each request shows the
 * loading dialog, enqueues the model's call and dismisses the dialog at the start of both
 * callbacks. A result code of "0" routes to the matching success method on the view. Any other
 * code, a malformed reply, an exception in the view callback or a transport failure goes to
 * onError. Nothing here forces the SMS request to come before registration.
 */
package com.android.jinmimi.mvp.presenter;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.mvp.contract.RegisterContract;
import com.android.jinmimi.util.LoadingProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterPresenter extends RegisterContract.Presenter {
    @Override
    public void onRegisterRequest(String mobilephone, String password, String checkcode, String invitationcode, String flavors, String imei, String mac) {
        LoadingProgressDialog.showProgressDialog(mContext);
        // All seven form values go to the model unchanged, with no checks in this method, so empty
        // or null fields reach the server as given.
        mModel.register(mobilephone, password, checkcode, invitationcode, flavors, imei, mac).enqueue(new Callback<BaseResponseBean<UserInfoBean>>() {
            @Override
            public void onResponse(Call<BaseResponseBean<UserInfoBean>> call, Response<BaseResponseBean<UserInfoBean>> response) {
                LoadingProgressDialog.dismissProgressDialog();
                try{
                    // On "0" the view receives the user info from the result data, not the whole
                    // envelope.
                    if (response.body().getResultCode().equals("0")) {
                        mView.onRegisterResponse(response.body().getResultData());
                    } else {
                        mView.onError(response.body().getResultMsg(), response.body().getResultCode());
                    }
                }catch (Exception e){
                    mView.onError("服务器开了小差~", "");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean<UserInfoBean>> call, Throwable t) {
                LoadingProgressDialog.dismissProgressDialog();
                mView.onError("服务器开了小差~", "");
            }
        });
    }

    @Override
    public void onSMSRegisterRequest(String tel) {
        LoadingProgressDialog.showProgressDialog(mContext);
        // This call uses the raw BaseResponseBean type because no result data is read. The view is
        // handed the whole body.
        mModel.smsRegister(tel).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                LoadingProgressDialog.dismissProgressDialog();
                try{
                    if (response.body().getResultCode().equals("0")) {
                        // Passing the body itself lets the view read the server's message even on
                        // success.
                        mView.onSMSRegisterResponse(response.body());
                    } else {
                        mView.onError(response.body().getResultMsg(), response.body().getResultCode());
                    }
                }catch (Exception e){
                    mView.onError("服务器开了小差~", "");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                LoadingProgressDialog.dismissProgressDialog();
                mView.onError("服务器开了小差~", "");
            }
        });
    }
}
