/*
 * Loads the bound bank card list. It shows the loading dialog, enqueues mModel's parameterless
 * call and closes the dialog in both callbacks. Result code "0" passes the card list unchanged to
 * onManagerBankCardResponse. Other codes forward the server's message and code to onError. A
 * network failure, a null body or any exception while reading it gives the generic server-trouble
 * message with an empty code.
 */
package com.android.jinmimi.mvp.presenter;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.BindBandCardInfoBean;
import com.android.jinmimi.mvp.contract.ManagerBankCardContract;
import com.android.jinmimi.util.LoadingProgressDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManagerBankCardPresenter extends ManagerBankCardContract.Presenter{
    @Override
    public void onManagerBankCardRequest() {
        LoadingProgressDialog.showProgressDialog(mContext);
        // No user id or other argument is sent, so which cards come back is decided outside this
        // class.
        mModel.onManagerBankCardRequest().enqueue(new Callback<BaseResponseBean<List<BindBandCardInfoBean>>>() {
            @Override
            public void onResponse(Call<BaseResponseBean<List<BindBandCardInfoBean>>> call, Response<BaseResponseBean<List<BindBandCardInfoBean>>> response) {
                LoadingProgressDialog.dismissProgressDialog();
                try {
                    if (response.body().getResultCode().equals("0")){
                        mView.onManagerBankCardResponse(response.body().getResultData());
                    }else {
                        mView.onError(response.body().getResultMsg(),response.body().getResultCode());
                    }
                }catch (Exception e){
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
}
