/*
 * Loads one page of investment records for a plan. It shows the loading dialog, enqueues mModel's
 * call with planId, page and limit passed through as strings, and closes the dialog in both
 * callbacks. Result code "0" hands the record list to onInvestRecordResponse. Other codes forward
 * the server's message and code to onError. A network failure, or an exception while reading the
 * body, yields the generic server-trouble message with an empty code.
 */
package com.android.jinmimi.mvp.presenter;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.InvestRecordBean;
import com.android.jinmimi.mvp.contract.InvestRecordContract;
import com.android.jinmimi.util.LoadingProgressDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvestRecordPresenter extends InvestRecordContract.Presenter{
    @Override
    public void onInvestRecordRequest(String planId, String page, String limit) {
        LoadingProgressDialog.showProgressDialog(mContext);
        mModel.onInvestRecordRequest(planId, page, limit).enqueue(new Callback<BaseResponseBean<List<InvestRecordBean>>>() {
            @Override
            public void onResponse(Call<BaseResponseBean<List<InvestRecordBean>>> call, Response<BaseResponseBean<List<InvestRecordBean>>> response) {
                LoadingProgressDialog.dismissProgressDialog();
                try {
                    if (response.body().getResultCode().equals("0")){
                        // The list goes to the view unchecked, so an empty or missing page arrives
                        // exactly as the server returned it.
                        mView.onInvestRecordResponse(response.body().getResultData());
                    }else {
                        mView.onError(response.body().getResultMsg(),response.body().getResultCode());
                    }
                }catch (Exception e){
                    mView.onError("服务器开了小差~","");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean<List<InvestRecordBean>>> call, Throwable t) {
                LoadingProgressDialog.dismissProgressDialog();
                mView.onError("服务器开了小差~","");
            }
        });
    }
}
