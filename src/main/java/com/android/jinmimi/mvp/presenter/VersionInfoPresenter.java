/*
 * Checks for an app update and passes the server's version details to the view. The request is
 * enqueued without showing the loading dialog. The success path still dismisses the dialog, while
 * the failure path does not touch it. Result code "0" delivers the UpdateCheckRetBean. Other codes
 * are reported with the server's message, and every other problem is reported with a fixed
 * message.
 */
package com.android.jinmimi.mvp.presenter;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.UpdateCheckRetBean;
import com.android.jinmimi.mvp.contract.VersionInfoContract;
import com.android.jinmimi.util.LoadingProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VersionInfoPresenter extends VersionInfoContract.Presenter {
    @Override
    public void onUpdateCheckRequest() {
        // No showProgressDialog call precedes this request.
        mModel.onUpdateCheckRequest().enqueue(new Callback<BaseResponseBean<UpdateCheckRetBean>>() {
            @Override
            public void onResponse(Call<BaseResponseBean<UpdateCheckRetBean>> call, Response<BaseResponseBean<UpdateCheckRetBean>> response) {
                // The dismiss runs before the body is read, so it happens even when the reply is
                // malformed.
                LoadingProgressDialog.dismissProgressDialog();
                try{
                    if (response.body().getResultCode().equals("0")) {
                        mView.onUpdateCheckResponse(response.body().getResultData());
                    } else {
                        mView.onError(response.body().getResultMsg(), response.body().getResultCode());
                    }
                }catch (Exception e){
                    mView.onError("服务器开了小差~", "");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean<UpdateCheckRetBean>> call, Throwable t) {
                // This callback reports the error without calling dismissProgressDialog.
                mView.onError("服务器开了小差~", "");
            }
        });
    }
}
