/*
 * Loads a user's collection plans one page at a time, and separately the account totals, each
 * through one asynchronous Retrofit call made on the inherited model. Both methods follow the same
 * steps: show the loading dialog, enqueue the call, dismiss the dialog in whichever callback
 * fires, then route the body to the inherited view. A result code of "0" hands the result data to
 * the view. Any other code, an unreadable body or a transport failure goes to the view's onError.
 */
package com.android.jinmimi.mvp.presenter;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.CollectionPlanBean;
import com.android.jinmimi.bean.TotalDataRetBean;
import com.android.jinmimi.mvp.contract.CollectionPlanContract;
import com.android.jinmimi.util.LoadingProgressDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectionPlanPresenter extends CollectionPlanContract.Presenter {

    /**
     * All six string arguments go to the model exactly as given; this method checks none of them,
     * so empty or malformed dates reach the request unchanged.
     */
    @Override
    public void onCollectionPlansRequest(String userId, String page, String limit, String status, String startDate, String endDate) {
        LoadingProgressDialog.showProgressDialog(mContext);
        mModel.onCollectionPlansRequest(userId, page, limit, status, startDate, endDate)
                .enqueue(new Callback<BaseResponseBean<List<CollectionPlanBean>>>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean<List<CollectionPlanBean>>> call, Response<BaseResponseBean<List<CollectionPlanBean>>> response) {
                        // Dismissing first closes the dialog on every outcome, including when the
                        // lines below throw.
                        LoadingProgressDialog.dismissProgressDialog();
                        try {
                            // Retrofit returns a null body for non-2xx HTTP statuses, so a 500
                            // makes body() null; this line then throws NullPointerException and
                            // the catch reports the generic message. The code must equal the exact
                            // string "0", so "00" or " 0" takes the error branch.
                            if (response.body().getResultCode().equals("0")){
                                mView.onCollectionPlansResponse(response.body().getResultData());
                            }else{
                                mView.onError(response.body().getResultMsg(),response.body().getResultCode());
                            }
                        }catch (Exception e){
                            // Reached when the body or its result code is null, or when a view
                            // callback throws; the code is empty because no server code could be
                            // read.
                            mView.onError("服务器开了小差~","");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean<List<CollectionPlanBean>>> call, Throwable t) {
                        LoadingProgressDialog.dismissProgressDialog();
                        // Retrofit calls onFailure for network errors or responses it cannot
                        // convert. HTTP error statuses arrive in onResponse instead.
                        mView.onError("服务器开了小差~","");
                    }
                });
    }

    /**
     * Same flow as the plan request but with no arguments, and the view receives one totals object
     * rather than a list.
     */
    @Override
    public void onTotalDataRequest() {
        LoadingProgressDialog.showProgressDialog(mContext);
        mModel.onTotalDataRequest()
                .enqueue(new Callback<BaseResponseBean<TotalDataRetBean>>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean<TotalDataRetBean>> call, Response<BaseResponseBean<TotalDataRetBean>> response) {
                        LoadingProgressDialog.dismissProgressDialog();
                        try {
                            if (response.body().getResultCode().equals("0")){
                                mView.onTotalDataResponse(response.body().getResultData());
                            }else{
                                mView.onError(response.body().getResultMsg(),response.body().getResultCode());
                            }
                        }catch (Exception e){
                            mView.onError("服务器开了小差~","");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean<TotalDataRetBean>> call, Throwable t) {
                        LoadingProgressDialog.dismissProgressDialog();
                        mView.onError("服务器开了小差~","");
                    }
                });
    }
}
