/*
 * Sends a phone number to the model for the login or registration lookup and reports the outcome
 * to the view. A loading dialog is shown before the asynchronous call and dismissed first in
 * either callback. Result code "0" delivers the parsed result data. A server-side code is passed
 * on with its message. Parse problems and transport failures both end in the same fixed message
 * with an empty code.
 */
package com.android.jinmimi.mvp.presenter;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.RegistOrLoginRetBean;
import com.android.jinmimi.mvp.contract.RegistOrLoginContract;
import com.android.jinmimi.util.LoadingProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistOrLoginPresenter extends RegistOrLoginContract.Presenter {

    @Override
    public void onLoginRequest(String tel) {
        LoadingProgressDialog.showProgressDialog(mContext);
        mModel.onLoginRequest(tel).enqueue(new Callback<BaseResponseBean<RegistOrLoginRetBean>>() {
            @Override
            public void onResponse(Call<BaseResponseBean<RegistOrLoginRetBean>> call, Response<BaseResponseBean<RegistOrLoginRetBean>> response) {
                LoadingProgressDialog.dismissProgressDialog();
                try {
                    // A missing body or null code throws a NullPointerException, which is handled
                    // by the catch below.
                    if (response.body().getResultCode().equals("0")) {
                        mView.onLoginResponse(response.body().getResultData());
                    } else {
                        mView.onError(response.body().getResultMsg(), response.body().getResultCode());
                    }
                } catch (Exception e) {
                    mView.onError("服务器开了小差~", "");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean<RegistOrLoginRetBean>> call, Throwable t) {
                LoadingProgressDialog.dismissProgressDialog();
                // Network or conversion failures never reach the result-code check, so the view
                // cannot tell this case from a malformed reply.
                mView.onError("服务器开了小差~", "");
            }
        });
    }
}
