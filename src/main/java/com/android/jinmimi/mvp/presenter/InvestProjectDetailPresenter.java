/*
 * Drives an investment detail screen with three requests built the same way. Each one shows the
 * loading dialog, enqueues the Retrofit call that mModel builds, and closes the dialog in both
 * callbacks before routing the result to mView. A body whose result code is "0" passes its result
 * data to the matching success handler. Any other code forwards the server's message and code to
 * onError. A transport failure, or an exception while reading the body, gives onError a generic
 * server-trouble message with an empty code.
 */
package com.android.jinmimi.mvp.presenter;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.AccountInfoRetBean;
import com.android.jinmimi.bean.InvestDetailRetBean;
import com.android.jinmimi.mvp.contract.InvestProjectDetailContract;
import com.android.jinmimi.util.LoadingProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvestProjectDetailPresenter extends InvestProjectDetailContract.Presenter{
    @Override
    public void onInvestDetailRequest(String planId) {
        // The dialog is shown before enqueue, and both callbacks close it before anything else, so
        // it comes down whether the call succeeds, fails or throws.
        LoadingProgressDialog.showProgressDialog(mContext);
        mModel.onInvestDetailRequest(planId).enqueue(new Callback<BaseResponseBean<InvestDetailRetBean>>() {
            @Override
            public void onResponse(Call<BaseResponseBean<InvestDetailRetBean>> call, Response<BaseResponseBean<InvestDetailRetBean>> response) {
                LoadingProgressDialog.dismissProgressDialog();
                // Retrofit leaves body() null for a non-2xx HTTP status, and a null result code
                // also fails the equals call. Either one raises a NullPointerException that the
                // catch turns into the generic message. An exception thrown inside the view's own
                // handlers lands in the same catch.
                try {
                    if (response.body().getResultCode().equals("0")){
                        mView.onInvestDetailResponse(response.body().getResultData());
                    }else {
                        mView.onError(response.body().getResultMsg(),response.body().getResultCode());
                    }
                }catch (Exception e){
                    mView.onError("服务器开了小差~","");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean<InvestDetailRetBean>> call, Throwable t) {
                LoadingProgressDialog.dismissProgressDialog();
                // Reached on a network error or an unexpected failure while sending or processing
                // the call. The empty code separates this case from a server-reported error, which
                // always carries the server's code.
                mView.onError("服务器开了小差~","");
            }
        });
    }

    /**
     * Sends the investment request with the plan and user ids, num, the ticket, pocket and raising
     * ids and both passwords, all passed unchanged to mModel. The reply is handled exactly like
     * onInvestDetailRequest, but success goes to onInvestProjectDetailResponse.
     */
    @Override
    public void onInvestProjectDetailRequest(String planId, String userId, int num, String ticketId, String activityPocketId, String raisingId, String activityPocketIdExt, String activityRaisingIdExt, String specialPlanPassword,String tradePassword) {
        LoadingProgressDialog.showProgressDialog(mContext);
        mModel.onInvestProjectDetailRequest(planId, userId, num, ticketId, activityPocketId, raisingId, activityPocketIdExt,activityRaisingIdExt,specialPlanPassword,tradePassword).enqueue(new Callback<BaseResponseBean<InvestDetailRetBean>>() {
            @Override
            public void onResponse(Call<BaseResponseBean<InvestDetailRetBean>> call, Response<BaseResponseBean<InvestDetailRetBean>> response) {
                LoadingProgressDialog.dismissProgressDialog();
                try {
                    // Only the literal string "0" counts as success, so a code such as "00" or "
                    // 0" is treated as an error and goes to onError with the server's message.
                    if (response.body().getResultCode().equals("0")){
                        mView.onInvestProjectDetailResponse(response.body().getResultData());
                    }else {
                        mView.onError(response.body().getResultMsg(),response.body().getResultCode());
                    }
                }catch (Exception e){
                    mView.onError("服务器开了小差~","");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean<InvestDetailRetBean>> call, Throwable t) {
                LoadingProgressDialog.dismissProgressDialog();
                mView.onError("服务器开了小差~","");
            }
        });
    }

    /**
     * Fetches account info for userId with the same dialog and result-code handling as the two
     * requests above. Success delivers the result data to onAccountInfoResponse.
     */
    @Override
    public void onAccountInfoRequest(String userId) {
        LoadingProgressDialog.showProgressDialog(mContext);
        mModel.onAccountInfoRequest(userId).enqueue(new Callback<BaseResponseBean<AccountInfoRetBean>>() {
            @Override
            public void onResponse(Call<BaseResponseBean<AccountInfoRetBean>> call, Response<BaseResponseBean<AccountInfoRetBean>> response) {
                LoadingProgressDialog.dismissProgressDialog();
                try {
                    if (response.body().getResultCode().equals("0")){
                        mView.onAccountInfoResponse(response.body().getResultData());
                    }else {
                        mView.onError(response.body().getResultMsg(),response.body().getResultCode());
                    }
                }catch (Exception e){
                    mView.onError("服务器开了小差~","");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean<AccountInfoRetBean>> call, Throwable t) {
                LoadingProgressDialog.dismissProgressDialog();
                mView.onError("服务器开了小差~","");
            }
        });
    }
}
