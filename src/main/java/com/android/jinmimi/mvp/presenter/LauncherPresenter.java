/*
 * Requests the launch-screen picture for a given position and reports it to mView. Result code "0"
 * passes the picture data to onOpenScreenPicResponse, and other codes forward the server's message
 * and code to onError. A network failure, or an exception while reading the body, gives the
 * generic server-trouble message.
 */
package com.android.jinmimi.mvp.presenter;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.OpenScreenPicRetBean;
import com.android.jinmimi.mvp.contract.LauncherContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LauncherPresenter extends LauncherContract.Presenter{

    @Override
    public void onOpenScreenPicRequest(String position) {
        // Unlike the other presenters here, no loading dialog is shown, so nothing covers the
        // launch screen while the request runs.
        mModel.onOpenScreenPicRequest(position).enqueue(new Callback<BaseResponseBean<OpenScreenPicRetBean>>() {
            @Override
            public void onResponse(Call<BaseResponseBean<OpenScreenPicRetBean>> call, Response<BaseResponseBean<OpenScreenPicRetBean>> response) {
                try {
                    if (response.body().getResultCode().equals("0")){
                        mView.onOpenScreenPicResponse(response.body().getResultData());
                    }else {
                        mView.onError(response.body().getResultMsg(),response.body().getResultCode());
                    }
                }catch (Exception e){
                    mView.onError("服务器开了小差~","");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean<OpenScreenPicRetBean>> call, Throwable t) {
                mView.onError("服务器开了小差~","");
            }
        });
    }
}
