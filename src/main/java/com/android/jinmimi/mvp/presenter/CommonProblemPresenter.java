/*
 * Requests one page of help entries from the inherited model while the loading dialog is shown,
 * then reports the outcome to the view. Code "0" delivers the list and any other code delivers the
 * server's message and code. A null body, a thrown exception or a transport failure all yield one
 * fixed message with an empty code.
 */
package com.android.jinmimi.mvp.presenter;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.HelpListBean;
import com.android.jinmimi.mvp.contract.CommonProblemContract;
import com.android.jinmimi.util.LoadingProgressDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommonProblemPresenter extends CommonProblemContract.Presenter {
    /**
     * page and limit are forwarded unchanged. If the server answers code "0" with an empty list,
     * that empty list reaches onHelpListResponse as a success.
     */
    @Override
    public void onHelpListRequest(String page, String limit) {
        LoadingProgressDialog.showProgressDialog(mContext);
        mModel.onHelpListRequest(page, limit)
                .enqueue(new Callback<BaseResponseBean<List<HelpListBean>>>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean<List<HelpListBean>>> call, Response<BaseResponseBean<List<HelpListBean>>> response) {
                        LoadingProgressDialog.dismissProgressDialog();
                        try {
                            // A null body from an HTTP error status, or a null result code, throws
                            // here and falls through to the catch.
                            if (response.body().getResultCode().equals("0")){
                                mView.onHelpListResponse(response.body().getResultData());
                            }else{
                                mView.onError(response.body().getResultMsg(),response.body().getResultCode());
                            }
                        }catch (Exception e){
                            mView.onError("服务器开了小差~","");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean<List<HelpListBean>>> call, Throwable t) {
                        LoadingProgressDialog.dismissProgressDialog();
                        // Uses the same message and empty code as the catch above, so the view
                        // cannot tell a transport failure from a malformed response.
                        mView.onError("服务器开了小差~","");
                    }
                });
    }
}
