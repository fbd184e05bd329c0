/*
 * Lists the user's bound bank cards and submits a recharge with a trade password and an amount.
 * Both requests follow one pattern: show the loading dialog, enqueue the model's Retrofit call and
 * close the dialog in either callback. A "0" result passes its data to the view, and other codes
 * are reported through onError with the server message and code. Failures or exceptions are
 * reported with a fixed message and an empty code.
 */
package com.android.jinmimi.mvp.presenter;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.BindBandCardInfoBean;
import com.android.jinmimi.bean.RechargeRetBean;
import com.android.jinmimi.mvp.contract.RechargeContract;
import com.android.jinmimi.util.LoadingProgressDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargePresenter extends RechargeContract.Presenter{

    @Override
    public void onBankCardRequest() {
        LoadingProgressDialog.showProgressDialog(mContext);
        mModel.onBankCardRequest().enqueue(new Callback<BaseResponseBean<List<BindBandCardInfoBean>>>() {
            @Override
            public void onResponse(Call<BaseResponseBean<List<BindBandCardInfoBean>>> call, Response<BaseResponseBean<List<BindBandCardInfoBean>>> response) {

                LoadingProgressDialog.dismissProgressDialog();
                try {
                    // The card list goes to the view as returned. An empty list still counts as a
                    // success and is not turned into an error here.
                    if(response.body().getResultCode().equals("0")){
                        mView.onBankCardResponse(response.body().getResultData());
                    }else{
                        mView.onError(response.body().getResultMsg(),response.body().getResultCode());
                    }
                } catch (Exception e) {
                    mView.onError("服务器开了小差~","");
                }

            }

            @Override
            public void onFailure(Call<BaseResponseBean<List<BindBandCardInfoBean>>> call, Throwable t) {
                LoadingProgressDialog.dismissProgressDialog();
                mView.onError("服务器开了小差~","");
            }
        });
    }

    /**
     * tradePwd and amount pass as strings straight to the model, so formatting and validating the
     * amount is left to the caller. The presenter keeps no field holding either value.
     */
    @Override
    public void onRechargeRequest(String tradePwd, String amount) {
        LoadingProgressDialog.showProgressDialog(mContext);
        mModel.onRechargeRequest(tradePwd, amount).enqueue(new Callback<BaseResponseBean<RechargeRetBean>>() {
            @Override
            public void onResponse(Call<BaseResponseBean<RechargeRetBean>> call, Response<BaseResponseBean<RechargeRetBean>> response) {

                LoadingProgressDialog.dismissProgressDialog();
                try {
                    if(response.body().getResultCode().equals("0")){
                        mView.onRechargeResponse(response.body().getResultData());
                    }else{
                        mView.onError(response.body().getResultMsg(),response.body().getResultCode());
                    }
                } catch (Exception e) {
                    mView.onError("服务器开了小差~","");
                }

            }

            @Override
            public void onFailure(Call<BaseResponseBean<RechargeRetBean>> call, Throwable t) {
                // Reaching onFailure means no response body was read, so the view only learns that
                // the request did not complete, not whether the server acted on it.
                LoadingProgressDialog.dismissProgressDialog();
                mView.onError("服务器开了小差~","");
            }
        });
    }
}
