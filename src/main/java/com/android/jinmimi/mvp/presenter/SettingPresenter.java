/*
 * Serves the settings screen with two independent asynchronous requests: loading the user's
 * profile info and logging out. Both requests show the loading dialog and dismiss it at the start
 * of each callback. The profile request follows the usual rule: code "0" gives the result data and
 * other codes go to onError. The logout request hands the reply to the view without looking at its
 * result code.
 */
package com.android.jinmimi.mvp.presenter;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.SettingUserInfoRetBean;
import com.android.jinmimi.mvp.contract.SettingContract;
import com.android.jinmimi.util.LoadingProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingPresenter extends SettingContract.Presenter {
    @Override
    public void onUserInfoRequest() {
        LoadingProgressDialog.showProgressDialog(mContext);
        mModel.onUserInfoRequest().enqueue(new Callback<BaseResponseBean<SettingUserInfoRetBean>>() {
            @Override
            public void onResponse(Call<BaseResponseBean<SettingUserInfoRetBean>> call, Response<BaseResponseBean<SettingUserInfoRetBean>> response) {
                LoadingProgressDialog.dismissProgressDialog();
                try{
                    if (response.body().getResultCode().equals("0")) {
                        // The view receives only the parsed SettingUserInfoRetBean from result
                        // data.
                        mView.onUserInfoResponse(response.body().getResultData());
                    } else {
                        mView.onError(response.body().getResultMsg(), response.body().getResultCode());
                    }
                }catch (Exception e){
                    mView.onError("服务器开了小差~", "");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean<SettingUserInfoRetBean>> call, Throwable t) {
                LoadingProgressDialog.dismissProgressDialog();
                mView.onError("服务器开了小差~", "");
            }
        });
    }

    @Override
    public void onUserLogoutRequest() {
        LoadingProgressDialog.showProgressDialog(mContext);
        mModel.onUserLogoutRequest().enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                LoadingProgressDialog.dismissProgressDialog();
                // There is no try and no code check here. The view gets the body whatever code the
                // server returned, and a null body for a non-2xx reply is passed straight through.
                // Only a transport failure reaches onError.
                mView.onUserLogoutResponse(response.body());
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                LoadingProgressDialog.dismissProgressDialog();
                mView.onError("服务器开了小差~", "");
            }
        });
    }
}
