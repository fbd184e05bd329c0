/*
 * Fetches one page of the user's investment records for a status and a date range, and passes the
 * list to the view. All paging and filter values travel as strings straight to the inherited
 * model. The loading dialog spans the call. A "0" result code yields the list, and other codes go
 * to onError with the server message and code. Failures or exceptions while reading the body yield
 * the fixed fallback message with an empty code.
 */
package com.android.jinmimi.mvp.presenter;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.MyInvestRecordBean;
import com.android.jinmimi.mvp.contract.MyInvestRecordContract;
import com.android.jinmimi.util.LoadingProgressDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyInvestRecordPresenter extends MyInvestRecordContract.Presenter{

    @Override
    public void onMyInvestRecordRequest(String userID, String pageNum, String pageSize, String status, String startDate, String endDate) {
        LoadingProgressDialog.showProgressDialog(mContext);
        mModel.onMyInvestRecordRequest(userID, pageNum, pageSize, status, startDate, endDate)
                .enqueue(new Callback<BaseResponseBean<List<MyInvestRecordBean>>>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean<List<MyInvestRecordBean>>> call, Response<BaseResponseBean<List<MyInvestRecordBean>>> response) {
                        LoadingProgressDialog.dismissProgressDialog();
                        try {
                            // A null body, as from a non-2xx HTTP status, or a null result code
                            // throws here and is reported through the catch.
                            if(response.body().getResultCode().equals("0")){
                                mView.onMyInvestRecordResponse(response.body().getResultData());
                            }else{
                                mView.onError(response.body().getResultMsg(), response.body().getResultCode());
                            }
                        } catch (Exception e) {
                            mView.onError("服务器开了小差~","");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean<List<MyInvestRecordBean>>> call, Throwable t) {
                        LoadingProgressDialog.dismissProgressDialog();
                        mView.onError("服务器开了小差~","");
                    }
                });
    }

}
