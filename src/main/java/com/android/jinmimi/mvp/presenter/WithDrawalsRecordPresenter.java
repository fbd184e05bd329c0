/*
 * Loads one page of withdrawal records. It shows a loading dialog and asks the model for an
 * asynchronous Retrofit call. When the call completes, it hides the dialog and passes either the
 * record list or an error to the view. mContext, mModel and mView come from the contract's
 * Presenter base and must be set before a request is made.
 */
package com.android.jinmimi.mvp.presenter;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.WithDrawalsRecordBean;
import com.android.jinmimi.mvp.contract.WithDrawalsRecordContract;
import com.android.jinmimi.util.LoadingProgressDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithDrawalsRecordPresenter extends
        WithDrawalsRecordContract.Presenter {

    @Override
    public void onWithDrawalsRecordRequest(String page, String limit) {
        // Both callbacks dismiss this dialog, so every request that reaches enqueue closes it
        // exactly once.
        LoadingProgressDialog.showProgressDialog(mContext);
        mModel.onWithDrawalsRecordRequest(page, limit).enqueue(new Callback<BaseResponseBean<List<WithDrawalsRecordBean>>>() {
            @Override
            public void onResponse(Call<BaseResponseBean<List<WithDrawalsRecordBean>>> call, Response<BaseResponseBean<List<WithDrawalsRecordBean>>> response) {
                LoadingProgressDialog.dismissProgressDialog();
                try {
                    // A result code of "0" means success, and any other code forwards the server's
                    // message and code. A null body or a null code throws, which lands in the
                    // catch and reports the fixed fallback text with an empty code.
                    if(response.body().getResultCode().equals("0")){
                        mView.onWithDrawalsRecordResponse(response.body().getResultData());
                    }else{
                        mView.onError(response.body().getResultMsg(),response.body().getResultCode());
                    }
                } catch (Exception e) {
                    mView.onError("服务器开了小差~", "");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean<List<WithDrawalsRecordBean>>> call, Throwable t) {
                LoadingProgressDialog.dismissProgressDialog();
                // Transport or conversion failures report the same fallback text and empty code as
                // the catch above.
                mView.onError("服务器开了小差~", "");
            }
        });
    }
}
