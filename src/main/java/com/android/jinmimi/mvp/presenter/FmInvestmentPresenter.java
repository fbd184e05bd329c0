/*
 * Requests one page of investment entries from the inherited model, keyed by a type string and the
 * paging values, while the loading dialog is shown. On code "0" the list goes to the view;
 * otherwise the server's message and code go to onError. Null bodies, thrown exceptions and
 * transport failures all report a fixed message with an empty code.
 */
package com.android.jinmimi.mvp.presenter;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.FmInvestmentBean;
import com.android.jinmimi.mvp.contract.FmInvestmentContract;
import com.android.jinmimi.util.LoadingProgressDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FmInvestmentPresenter extends FmInvestmentContract.Presenter{
    /**
     * type, page and limit are passed to the model as given, with no checks here.
     */
    @Override
    public void onFmInvestmentRequest(String type, String page, String limit) {
        LoadingProgressDialog.showProgressDialog(mContext);
        mModel.onFmInvestmentRequest(type, page, limit)
                .enqueue(new Callback<BaseResponseBean<List<FmInvestmentBean>>>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean<List<FmInvestmentBean>>> call, Response<BaseResponseBean<List<FmInvestmentBean>>> response) {
                        // Dismissed before any parsing so the dialog closes even if the body turns
                        // out to be null.
                        LoadingProgressDialog.dismissProgressDialog();
                        try {
                            // For example, an HTTP 404 gives a null body, the NullPointerException
                            // lands in the catch, and the view sees the fixed message with code
                            // "".
                            if (response.body().getResultCode().equals("0")){
                                mView.onFmInvestmentResponse(response.body().getResultData());
                            }else{
                                mView.onError(response.body().getResultMsg(),response.body().getResultCode());
                            }
                        }catch (Exception e){
                            mView.onError("服务器开了小差~","");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean<List<FmInvestmentBean>>> call, Throwable t) {
                        LoadingProgressDialog.dismissProgressDialog();
                        // Reached for network or conversion errors only; server-side error codes
                        // come through onResponse.
                        mView.onError("服务器开了小差~","");
                    }
                });
    }
}
