/*
 * Fetches the detail of one plan by its id while showing the loading dialog, then hands the result
 * to the view. Code "0" delivers the detail object and other codes deliver the server's message
 * and code. A null body, any exception, or a transport failure reports one fixed message with an
 * empty code.
 */
package com.android.jinmimi.mvp.presenter;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.InvestDetailRetBean;
import com.android.jinmimi.mvp.contract.InvestDetailContract;
import com.android.jinmimi.util.LoadingProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvestDetailPresenter extends InvestDetailContract.Presenter{

    /**
     * planId is forwarded as given; an empty or unknown id is left to the server, whose non-"0"
     * reply reaches onError.
     */
    @Override
    public void onInvestDetailRequest(String planId) {
        LoadingProgressDialog.showProgressDialog(mContext);
        mModel.onInvestDetailRequest(planId)
                .enqueue(new Callback<BaseResponseBean<InvestDetailRetBean>>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean<InvestDetailRetBean>> call, Response<BaseResponseBean<InvestDetailRetBean>> response) {
                        // Closing the dialog before reading the body keeps it from staying open
                        // when the body is null and the read throws.
                        LoadingProgressDialog.dismissProgressDialog();
                        try {
                            if (response.body().getResultCode().equals("0")){
                                // Only the result data is passed on; a success response with null
                                // data still calls onInvestDetailResponse with null.
                                mView.onInvestDetailResponse(response.body().getResultData());
                            }else{
                                mView.onError(response.body().getResultMsg(),response.body().getResultCode());
                            }
                        }catch (Exception e){
                            mView.onError("服务器开了小差~","");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean<InvestDetailRetBean>> call, Throwable t) {
                        LoadingProgressDialog.dismissProgressDialog();
                        // Transport errors end here, while HTTP error statuses come through
                        // onResponse with a null body and reach the catch instead.
                        mView.onError("服务器开了小差~","");
                    }
                });
    }
}
