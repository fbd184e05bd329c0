/*
 * Handles the two steps of setting a payment password. onSmsTradeRequest asks the server to send a
 * verification SMS. onPaypwdRequest submits the user id, new password and the received code. Each
 * step is a separate asynchronous call with its own loading dialog. Each dismisses the dialog
 * before dispatching to the view. The server, not this class, decides whether the code is valid.
 * Both steps use the same rule: result code "0" is success and anything else goes to onError.
 */
package com.android.jinmimi.mvp.presenter;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.mvp.contract.SetPayPwdContract;
import com.android.jinmimi.util.LoadingProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetPayPwdPresenter extends SetPayPwdContract.Presenter {
    @Override
    public void onSmsTradeRequest() {
        LoadingProgressDialog.showProgressDialog(mContext);
        // The call takes no arguments, so the target phone is left to the model or the server
        // side.
        mModel.onSmsTradeRequest().enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                LoadingProgressDialog.dismissProgressDialog();
                try{
                    if (response.body().getResultCode().equals("0")) {
                        mView.onSmsTradeResponse(response.body());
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

    @Override
    public void onPaypwdRequest(String userId, String paypwd, String identifyCode) {
        LoadingProgressDialog.showProgressDialog(mContext);
        // The identify code is expected to come from the SMS requested by onSmsTradeRequest. This
        // method does not check that the request was made.
        mModel.onPaypwdRequest(userId, paypwd, identifyCode).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                LoadingProgressDialog.dismissProgressDialog();
                try{
                    if (response.body().getResultCode().equals("0")) {
                        // The whole envelope is forwarded because the response carries no typed
                        // result data.
                        mView.onPaypwdResponse(response.body());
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
