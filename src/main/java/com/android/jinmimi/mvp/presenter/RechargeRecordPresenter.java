/*
 * Loads one page of recharge records for the view. The method shows the loading dialog and asks
 * the model for a call built from the page number and page size. It then runs that call
 * asynchronously through Retrofit's enqueue. Both callbacks dismiss the dialog before anything
 * else. On success the view gets the record list; every other outcome reaches the view's onError.
 */
package com.android.jinmimi.mvp.presenter;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.RechargeRecordBean;
import com.android.jinmimi.mvp.contract.RechargeRecordContract;
import com.android.jinmimi.util.LoadingProgressDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeRecordPresenter extends RechargeRecordContract.Presenter {
    @Override
    public void onRechargeRecordRequest(String currentPage, String limit) {
        LoadingProgressDialog.showProgressDialog(mContext);
        mModel.onRechargeRecordRequest(currentPage, limit).enqueue(new Callback<BaseResponseBean<List<RechargeRecordBean>>>() {
            @Override
            public void onResponse(Call<BaseResponseBean<List<RechargeRecordBean>>> call, Response<BaseResponseBean<List<RechargeRecordBean>>> response) {
                LoadingProgressDialog.dismissProgressDialog();
                try {
                    // Success is the string "0", compared with equals on the server's code. A null
                    // body throws here and is caught below, and Retrofit gives a null body for
                    // non-2xx replies. A null result code does the same.
                    if (response.body().getResultCode().equals("0")) {
                        mView.onRechargeRecordResponse(response.body().getResultData());
                    } else {
                        mView.onError(response.body().getResultMsg(), response.body().getResultCode());
                    }
                } catch (Exception e) {
                    // The try also wraps the view callbacks above, so an exception thrown inside
                    // onRechargeRecordResponse ends up here as well. The view then gets this fixed
                    // message with an empty code, which no server code fills.
                    mView.onError("服务器开了小差~", "");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean<List<RechargeRecordBean>>> call, Throwable t) {
                LoadingProgressDialog.dismissProgressDialog();
                mView.onError("服务器开了小差~", "");
            }
        });
    }
}
