/*
 * Requests two paged lists that share the PlateformNoticeBean item type: platform notices, and the
 * list behind onLZTInformaitionRequest. Page index and size travel as strings to the inherited
 * model without validation. Each call shows the loading dialog and closes it first in the Retrofit
 * callback. A "0" result passes its list to the method's own view callback, and other codes go
 * with the server message to onError. Failures or exceptions become onError with a fixed message
 * and an empty code.
 */
package com.android.jinmimi.mvp.presenter;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.PlateformNoticeBean;
import com.android.jinmimi.mvp.contract.PlateformNoticeContract;
import com.android.jinmimi.util.LoadingProgressDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Desc: 平台公告 presenter
 */

public class PlateformNoticePresenter extends PlateformNoticeContract.Presenter{

    @Override
    public void onPlateformNoticeRequest(String page, String size) {
        LoadingProgressDialog.showProgressDialog(mContext);
        mModel.onPlateformNoticeRequest(page, size).enqueue(new Callback<BaseResponseBean<List<PlateformNoticeBean>>>() {
            @Override
            public void onResponse(Call<BaseResponseBean<List<PlateformNoticeBean>>> call, Response<BaseResponseBean<List<PlateformNoticeBean>>> response) {
                LoadingProgressDialog.dismissProgressDialog();
                try {
                    if(response.body().getResultCode().equals("0")){
                        mView.onPlateformNoticeResponse(response.body().getResultData());
                    }else{
                        mView.onError(response.body().getResultMsg(),response.body().getResultCode());
                    }
                } catch (Exception e) {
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

    @Override
    public void onLZTInformaitionRequest(String pageNum, String pageSize) {
        LoadingProgressDialog.showProgressDialog(mContext);
        // Handled the same way as the notice list, using pageNum and pageSize and the
        // onLZTInformaitionResponse callback.
        mModel.onLZTInformaitionRequest(pageNum, pageSize).enqueue(new Callback<BaseResponseBean<List<PlateformNoticeBean>>>() {
            @Override
            public void onResponse(Call<BaseResponseBean<List<PlateformNoticeBean>>> call, Response<BaseResponseBean<List<PlateformNoticeBean>>> response) {
                LoadingProgressDialog.dismissProgressDialog();
                try {
                    if(response.body().getResultCode().equals("0")){
                        mView.onLZTInformaitionResponse(response.body().getResultData());
                    }else{
                        mView.onError(response.body().getResultMsg(),response.body().getResultCode());
                    }
                } catch (Exception e) {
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
}
