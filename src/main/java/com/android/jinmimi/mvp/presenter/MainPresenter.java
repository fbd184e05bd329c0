/*
 * Runs two background calls for the main screen, an update check and an activation report with
 * imei and mac, without any loading dialog. Only a body with result code "0" reaches the view.
 * Other codes, null bodies, exceptions and network failures are all swallowed, so the view hears
 * nothing in those cases.
 */
package com.android.jinmimi.mvp.presenter;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.UpdateCheckRetBean;
import com.android.jinmimi.mvp.contract.MainContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainPresenter extends MainContract.Presenter{
    @Override
    public void onUpdateCheckRequest() {
        mModel.onUpdateCheckRequest().enqueue(new Callback<BaseResponseBean<UpdateCheckRetBean>>() {
            @Override
            public void onResponse(Call<BaseResponseBean<UpdateCheckRetBean>> call, Response<BaseResponseBean<UpdateCheckRetBean>> response) {
                try {
                    if (response.body().getResultCode().equals("0")){
                        mView.onUpdateCheckResponse(response.body().getResultData());
                    }
                }catch (Exception e){
                }
            }

            // With an empty onFailure, a failed check leaves the screen unchanged, and nothing
            // here retries it.
            @Override
            public void onFailure(Call<BaseResponseBean<UpdateCheckRetBean>> call, Throwable t) {
            }
        });
    }

    @Override
    public void onToutiaoActivateRequest(String imei, String mac) {
        // The call is typed with the raw BaseResponseBean, and the whole body, rather than its
        // result data, is passed to onToutiaoActivateResponse.
        mModel.onToutiaoActivateRequest(imei,mac).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                try {
                    if (response.body().getResultCode().equals("0")){
                        mView.onToutiaoActivateResponse(response.body());
                    }
                }catch (Exception e){
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
            }
        });
    }
}
