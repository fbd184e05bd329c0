/*
 * Issues two independent requests through the inherited model. The first sends only a phone number
 * and the second sends the phone, a code and a new password. Each shows the loading dialog,
 * dismisses it in its callback, and sends code "0" responses to its own success method on the
 * view. Other codes go to onError with the server's message. Unlike the list presenters, these
 * calls use the raw BaseResponseBean type, so success passes the whole response bean rather than
 * its result data.
 */
package com.android.jinmimi.mvp.presenter;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.mvp.contract.ForgetPasswordContract;
import com.android.jinmimi.util.LoadingProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPasswordPresenter extends ForgetPasswordContract.Presenter {
    /**
     * Only the phone number is sent; nothing here checks its format or that it is non-empty.
     */
    @Override
    public void onSmsFindpwdRequest(String phone) {
        LoadingProgressDialog.showProgressDialog(mContext);
        mModel.onSmsFindpwdRequest(phone)
                .enqueue(new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        LoadingProgressDialog.dismissProgressDialog();
                        try {
                            // A null body, which Retrofit gives for non-2xx statuses, throws here
                            // and is reported by the catch as the fixed message with an empty
                            // code.
                            if (response.body().getResultCode().equals("0")){
                                mView.onSmsFindpwdResponse(response.body());
                            }else{
                                mView.onError(response.body().getResultMsg(),response.body().getResultCode());
                            }
                        }catch (Exception e){
                            mView.onError("服务器开了小差~","");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        LoadingProgressDialog.dismissProgressDialog();
                        // Same output as the catch path, so a dropped connection and an unreadable
                        // reply look identical to the view.
                        mView.onError("服务器开了小差~","");
                    }
                });
    }

    /**
     * Sends phone, code and password together in a single call; this method neither checks them
     * nor depends on the SMS request having been made first.
     */
    @Override
    public void onLoginFindpwdRequest(String phone, String code, String pwd) {
        LoadingProgressDialog.showProgressDialog(mContext);
        mModel.onLoginFindpwdRequest(phone, code, pwd)
                .enqueue(new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        LoadingProgressDialog.dismissProgressDialog();
                        try {
                            // Only the exact string "0" counts as success; any other code, such as
                            // a rejected code, reaches onError with the server's own message and
                            // code.
                            if (response.body().getResultCode().equals("0")){
                                mView.onLoginFindpwdResponse(response.body());
                            }else{
                                mView.onError(response.body().getResultMsg(),response.body().getResultCode());
                            }
                        }catch (Exception e){
                            mView.onError("服务器开了小差~","");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        LoadingProgressDialog.dismissProgressDialog();
                        mView.onError("服务器开了小差~","");
                    }
                });
    }
}
