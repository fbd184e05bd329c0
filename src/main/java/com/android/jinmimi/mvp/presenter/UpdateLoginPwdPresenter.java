/*
 * Changes the login password. The method sends the user id, current password and new password to
 * the model as one asynchronous call. A loading dialog covers the request and is dismissed first
 * in both callbacks. Result code "0" passes the whole reply to the view. Any other code, an
 * unreadable reply or a network failure goes to onError.
 */
package com.android.jinmimi.mvp.presenter;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.mvp.contract.UpdateLoginPwdContract;
import com.android.jinmimi.util.LoadingProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateLoginPwdPresenter extends UpdateLoginPwdContract.Presenter {
    @Override
    public void onUpdatePasswordRequest(String userId, String password, String passwordNew) {
        LoadingProgressDialog.showProgressDialog(mContext);
        // Old and new passwords are sent as given. Any checks on them, such as a matching
        // confirmation or a length limit, are left to the caller or the server.
        mModel.onUpdatePasswordRequest(userId, password, passwordNew).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                LoadingProgressDialog.dismissProgressDialog();
                try{
                    // Only the string "0" counts as success, and the server's own code and message
                    // are forwarded otherwise.
                    if (response.body().getResultCode().equals("0")) {
                        mView.onUpdatePasswordResponse(response.body());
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
