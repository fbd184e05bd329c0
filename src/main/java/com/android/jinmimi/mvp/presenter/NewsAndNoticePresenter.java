/*
 * Loads the detail of one news item or one notice by id. Both endpoints return the same
 * NewsDetailRetBean shape, so the two methods differ only in the model call and the view callback.
 * Each shows the loading dialog, enqueues the Retrofit call and closes the dialog first in either
 * callback. It then sends a "0" result's data to the view, any other code to onError with the
 * server message and code, and a failure or exception to onError with a fixed message.
 */
package com.android.jinmimi.mvp.presenter;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.NewsDetailRetBean;
import com.android.jinmimi.mvp.contract.NewsAndNoticeContract;
import com.android.jinmimi.util.LoadingProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Desc: 平台新闻 系统公告 presenter
 */

public class NewsAndNoticePresenter extends NewsAndNoticeContract.Presenter{

    @Override
    public void onNewsDetailRequest(String id) {
        LoadingProgressDialog.showProgressDialog(mContext);
        mModel.onNewsDetailRequest(id).enqueue(new Callback<BaseResponseBean<NewsDetailRetBean>>() {
            @Override
            public void onResponse(Call<BaseResponseBean<NewsDetailRetBean>> call, Response<BaseResponseBean<NewsDetailRetBean>> response) {

                LoadingProgressDialog.dismissProgressDialog();
                try {
                    // The try covers the view call as well as reading the body, so an exception
                    // thrown inside onNewsDetailResponse is also reported as the fallback server
                    // error.
                    if(response.body().getResultCode().equals("0")){
                        mView.onNewsDetailResponse(response.body().getResultData());
                    }else{
                        mView.onError(response.body().getResultMsg(),response.body().getResultCode());
                    }
                } catch (Exception e) {
                    mView.onError("服务器开了小差~","");
                }

            }

            @Override
            public void onFailure(Call<BaseResponseBean<NewsDetailRetBean>> call, Throwable t) {
                LoadingProgressDialog.dismissProgressDialog();
                mView.onError("服务器开了小差~","");
            }
        });
    }

    @Override
    public void onNoticeDetailRequest(String id) {
        LoadingProgressDialog.showProgressDialog(mContext);
        // Same id-based request as the news detail, sent to the notice endpoint and answered
        // through onNoticeDetailResponse.
        mModel.onNoticeDetailRequest(id).enqueue(new Callback<BaseResponseBean<NewsDetailRetBean>>() {
            @Override
            public void onResponse(Call<BaseResponseBean<NewsDetailRetBean>> call, Response<BaseResponseBean<NewsDetailRetBean>> response) {

                LoadingProgressDialog.dismissProgressDialog();
                try {
                    if(response.body().getResultCode().equals("0")){
                        mView.onNoticeDetailResponse(response.body().getResultData());
                    }else{
                        mView.onError(response.body().getResultMsg(),response.body().getResultCode());
                    }
                } catch (Exception e) {
                    mView.onError("服务器开了小差~","");
                }

            }

            @Override
            public void onFailure(Call<BaseResponseBean<NewsDetailRetBean>> call, Throwable t) {
                LoadingProgressDialog.dismissProgressDialog();
                mView.onError("服务器开了小差~","");
            }
        });
    }
}
