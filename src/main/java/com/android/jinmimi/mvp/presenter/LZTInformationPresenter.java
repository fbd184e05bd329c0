/*
 * Presenter for the news list. It shows a loading dialog in mContext, enqueues the model's call,
 * then dismisses the dialog and hands mView either the notice list or an error. mContext and setMV
 * must be set before onLZTInformaitionRequest runs.
 */
package com.android.jinmimi.mvp.presenter;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.PlateformNoticeBean;
import com.android.jinmimi.mvp.contract.LZTInformaitionContract;
import com.android.jinmimi.util.LoadingProgressDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Desc: 理财堂快讯 presenter
 */

public class LZTInformationPresenter extends LZTInformaitionContract.Presenter{

    @Override
    public void onLZTInformaitionRequest(String pageNum, String pageSize) {
        LoadingProgressDialog.showProgressDialog(mContext);
        // Runs asynchronously; RetrofitHttp's callback executor brings the result back to the main
        // thread, so the dialog and the view are touched directly.
        mModel.onLZTInformaitionRequest(pageNum, pageSize).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                LoadingProgressDialog.dismissProgressDialog();
                // resultCode "0" means success. A null body or a null resultCode throws inside the
                // try and is reported as the generic server message.
                try {
                    if(response.body().getResultCode().equals("0")){
                        mView.onLZTInformaitionResponse((List<PlateformNoticeBean>) response.body().getResultData());
                    }else{
                        mView.onError(response.body().getResultMsg(),response.body().getResultCode());
                    }
                } catch (Exception e) {
                    mView.onError("服务器开了小差~","");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                LoadingProgressDialog.dismissProgressDialog();
                mView.onError("服务器开了小差~","");
            }
        });
    }
}
