/*
 * Fetches the list of bank cards to choose from and passes it to the view. The loading dialog is
 * shown before the asynchronous request and dismissed first in both callbacks. A "0" result code
 * hands over the result data. Any other code is passed to onError together with its message. A
 * missing body and a transport failure both fall back to one fixed message with an empty code.
 */
package com.android.jinmimi.mvp.presenter;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.BankCardItem;
import com.android.jinmimi.mvp.contract.SelectBankCardContract;
import com.android.jinmimi.util.LoadingProgressDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectBankCardPresenter extends SelectBankCardContract.Presenter {

    @Override
    public void onSelectBankCardRequest() {
        LoadingProgressDialog.showProgressDialog(mContext);
        mModel.onSelectBankCardRequest().enqueue(new Callback<BaseResponseBean<List<BankCardItem>>>() {
            @Override
            public void onResponse(Call<BaseResponseBean<List<BankCardItem>>> call, Response<BaseResponseBean<List<BankCardItem>>> response) {
                LoadingProgressDialog.dismissProgressDialog();
               try{
                   // A null body or null result code throws inside the try and is reported as the
                   // fallback error.
                   if (response.body().getResultCode().equals("0")) {

                       // The list is passed as parsed and may be null or empty. Handling that case
                       // is up to the view.
                       mView.onSelectBankCardResponse(response.body().getResultData());
                   } else {
                       mView.onError(response.body().getResultMsg(), response.body().getResultCode());
                   }
               }catch (Exception e){
                   mView.onError("服务器开了小差~", "");
               }
            }

            @Override
            public void onFailure(Call<BaseResponseBean<List<BankCardItem>>> call, Throwable t) {
                LoadingProgressDialog.dismissProgressDialog();
                mView.onError("服务器开了小差~", "");
            }
        });
    }
}
