/*
 * Loads the home screen's data through five independent requests on the inherited model: banners,
 * plans by type, a second plan list, news and platform notices. Unlike the other presenters, none
 * of these methods shows the loading dialog, yet every callback still calls dismissProgressDialog.
 * Each result is routed separately, with code "0" going to its own view method and other codes to
 * onError. Because each request reports on its own, a caller that issues all five while offline
 * gets onError once per request, five in total.
 */
package com.android.jinmimi.mvp.presenter;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.BannerBean;
import com.android.jinmimi.bean.FmInvestmentBean;
import com.android.jinmimi.bean.PlateformNoticeBean;
import com.android.jinmimi.mvp.contract.HomeContract;
import com.android.jinmimi.util.LoadingProgressDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePresenter extends HomeContract.Presenter{
    /**
     * Banners are fetched with no arguments; on success the banner list goes straight to the view.
     */
    @Override
    public void onBannerListRequest() {
        mModel.onBannerListRequest()
                .enqueue(new Callback<BaseResponseBean<List<BannerBean>>>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean<List<BannerBean>>> call, Response<BaseResponseBean<List<BannerBean>>> response) {
                        // Called although this method showed no dialog; it runs whether or not a
                        // dialog is currently open.
                        LoadingProgressDialog.dismissProgressDialog();
                        try {
                            if (response.body().getResultCode().equals("0")){
                                // If mView is null, this call throws NullPointerException, which
                                // the catch below absorbs because of its null check.
                                mView.onBannerListResponse(response.body().getResultData());
                            }else {
                                mView.onError(response.body().getResultMsg(),response.body().getResultCode());
                            }
                        }catch (Exception e){
                            // Only this fallback and the one in onPlansRequest check mView; with a
                            // null view and a null body, neither branch above runs to completion
                            // and nothing is reported.
                            if (mView!=null)
                               mView.onError("服务器开了小差~","");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean<List<BannerBean>>> call, Throwable t) {
                        LoadingProgressDialog.dismissProgressDialog();
                        mView.onError("服务器开了小差~","");
                    }
                });
    }

    /**
     * Returns the same element type as the investment-list presenter; type, page and limit are
     * forwarded unchanged.
     */
    @Override
    public void onPlansRequest(String type, String page, String limit) {
        mModel.onPlansRequest(type, page, limit)
                .enqueue(new Callback<BaseResponseBean<List<FmInvestmentBean>>>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean<List<FmInvestmentBean>>> call, Response<BaseResponseBean<List<FmInvestmentBean>>> response) {
                        LoadingProgressDialog.dismissProgressDialog();
                        try {
                            if (response.body().getResultCode().equals("0")){
                                // A null body from an HTTP error status makes this line throw
                                // before any view call, sending control to the catch.
                                mView.onPlansResponse(response.body().getResultData());
                            }else{
                                mView.onError(response.body().getResultMsg(),response.body().getResultCode());
                            }
                        }catch (Exception e){
                            // Same null guard as the banner callback, so a detached view here
                            // leads to no callback at all instead of a second exception.
                            if (mView!=null)
                                mView.onError("服务器开了小差~","");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean<List<FmInvestmentBean>>> call, Throwable t) {
                        LoadingProgressDialog.dismissProgressDialog();
                        mView.onError("服务器开了小差~","");
                    }
                });
    }

    /**
     * Produces the same FmInvestmentBean list type as onPlansRequest but goes to the separate
     * onPlanNotNewResponse callback, so the view can keep the two lists apart.
     */
    @Override
    public void onPlanNotNewRequest(String page, String limit) {
        mModel.onPlanNotNewRequest(page, limit)
                .enqueue(new Callback<BaseResponseBean<List<FmInvestmentBean>>>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean<List<FmInvestmentBean>>> call, Response<BaseResponseBean<List<FmInvestmentBean>>> response) {
                        LoadingProgressDialog.dismissProgressDialog();
                        try {
                            if (response.body().getResultCode().equals("0")){
                                // Code "0" with an empty list still counts as success and reaches
                                // the view as an empty list.
                                mView.onPlanNotNewResponse(response.body().getResultData());
                            }else{
                                mView.onError(response .body().getResultMsg(),response.body().getResultCode());
                            }
                        }catch (Exception e){
                            mView.onError("服务器开了小差~","");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean<List<FmInvestmentBean>>> call, Throwable t) {
                            LoadingProgressDialog.dismissProgressDialog();
                            mView.onError("服务器开了小差~","");
                    }
                });
    }

    /**
     * News and platform notices share the PlateformNoticeBean element type but come from separate
     * model calls and arrive in separate view callbacks.
     */
    @Override
    public void onNewsListRequest(String page, String limit) {
        mModel.onNewsListRequest(page, limit)
                .enqueue(new Callback<BaseResponseBean<List<PlateformNoticeBean>>>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean<List<PlateformNoticeBean>>> call, Response<BaseResponseBean<List<PlateformNoticeBean>>> response) {
                        LoadingProgressDialog.dismissProgressDialog();
                        try {

                            // The exact string "0" is required; a missing result code throws here
                            // and is reported as the fixed message.
                            if (response.body().getResultCode().equals("0")){
                                mView.onNewsListResponse(response.body().getResultData());
                            }else{
                                mView.onError(response.body().getResultMsg(),response.body().getResultCode());
                            }
                        }catch (Exception e){
                            mView.onError("服务器开了小差~","");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean<List<PlateformNoticeBean>>> call, Throwable t) {
                            LoadingProgressDialog.dismissProgressDialog();
                            mView.onError("服务器开了小差~","");
                    }
                });
    }

    /**
     * page and limit are forwarded unchanged; the view receives notices through
     * onPlateformNoticeResponse, distinct from the news callback.
     */
    @Override
    public void onPlateformNoticeRequest(String page, String limit) {
        mModel.onPlateformNoticeRequest(page, limit)
                .enqueue(new Callback<BaseResponseBean<List<PlateformNoticeBean>>>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean<List<PlateformNoticeBean>>> call, Response<BaseResponseBean<List<PlateformNoticeBean>>> response) {
                        LoadingProgressDialog.dismissProgressDialog();
                        try {
                            if (response.body().getResultCode().equals("0")){
                                // Only the result data is passed on, so the server's message for a
                                // successful call is dropped.
                                mView.onPlateformNoticeResponse(response.body().getResultData());
                            }else{
                                mView.onError(response.body().getResultMsg(),response.body().getResultCode());
                            }
                        }catch (Exception e){
                            mView.onError("服务器开了小差~","");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean<List<PlateformNoticeBean>>> call, Throwable t) {
                        LoadingProgressDialog.dismissProgressDialog();
                        // Same fixed message and empty code as the catch path, matching the other
                        // four home requests.
                        mView.onError("服务器开了小差~","");
                    }
                });
    }
}
