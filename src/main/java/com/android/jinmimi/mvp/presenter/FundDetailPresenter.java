/*
 * Fetches one page of a user's fund records, optionally bounded by start and end dates, while the
 * loading dialog is shown. Code "0" passes the record list to the view, while other codes pass the
 * server's message and code. Null bodies, exceptions and transport failures report a fixed message
 * with an empty code.
 */
package com.android.jinmimi.mvp.presenter;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.FundDetailBean;
import com.android.jinmimi.mvp.contract.FundDetailContract;
import com.android.jinmimi.util.LoadingProgressDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FundDetailPresenter extends FundDetailContract.Presenter {
    /**
     * The five string arguments go to the model untouched. Date format and range are not checked
     * here, so an end date before the start date is sent as is.
     */
    @Override
    public void onFundDetailRequest(String userId, String page, String limit, String startDate, String endDate) {
        LoadingProgressDialog.showProgressDialog(mContext);
        mModel.onFundDetailRequest(userId, page, limit, startDate, endDate)
                .enqueue(new Callback<BaseResponseBean<List<FundDetailBean>>>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean<List<FundDetailBean>>> call, Response<BaseResponseBean<List<FundDetailBean>>> response) {
                        LoadingProgressDialog.dismissProgressDialog();
                        try {
                            // With a 5xx status the body is null, so this comparison throws and
                            // the catch reports the fixed message instead of a server code.
                            if (response.body().getResultCode().equals("0")){
                                mView.onFundDetailResponse(response.body().getResultData());
                            }else{
                                mView.onError(response.body().getResultMsg(),response.body().getResultCode());
                            }
                        }catch (Exception e){
                            mView.onError("服务器开了小差~","");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean<List<FundDetailBean>>> call, Throwable t) {
                        LoadingProgressDialog.dismissProgressDialog();
                        // onFailure only covers network or conversion errors; it always clears the
                        // dialog before notifying the view.
                        mView.onError("服务器开了小差~","");
                    }
                });
    }
}
