/*
 * Backs a lucky-draw wheel with four independent requests: whether a draw chance exists, the draw
 * itself, the prize, and all prizes. Each request shows the loading dialog, enqueues mModel's call
 * and closes the dialog in both callbacks. When the result code is "0", it passes the whole
 * response body, not an unwrapped data field, to the matching view method. The methods share no
 * state, and the code imposes no call order between them.
 */
package com.android.jinmimi.mvp.presenter;

import com.android.jinmimi.bean.AllPrizeBean;
import com.android.jinmimi.bean.HasChanceBean;
import com.android.jinmimi.bean.LuckDrawBean;
import com.android.jinmimi.bean.PrizeBean;
import com.android.jinmimi.mvp.contract.LuckPanContract;
import com.android.jinmimi.util.LoadingProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LuckPanPresenter extends LuckPanContract.Presenter{
    /**
     * 是否有抽奖机会
     */
    @Override
    public void isHasChanceRequest() {
        LoadingProgressDialog.showProgressDialog(mContext);
        // These bean types are read directly for their result code and message instead of through
        // BaseResponseBean, so the view receives the full body object.
        mModel.isHasChanceRequest().enqueue(new Callback<HasChanceBean>() {
            @Override
            public void onResponse(Call<HasChanceBean> call, Response<HasChanceBean> response) {
                LoadingProgressDialog.dismissProgressDialog();
                // A null body, which Retrofit gives for a non-2xx status, or a null result code
                // throws here and falls to the catch. That yields the generic message with an
                // empty code.
                try {
                    if (response.body().getResultCode().equals("0")){
                        mView.isHasChanceResponse(response.body());
                    }else if (response.body().getResultCode().equals("1")){
                        mView.onError("不在活动时间内",response.body().getResultCode());
                    }else {
                        mView.onError(response.body().getResultMsg(),response.body().getResultCode());
                    }
                }catch (Exception e){
                    mView.onError("服务器开了小差~","");
                }
            }

            @Override
            public void onFailure(Call<HasChanceBean> call, Throwable t) {
                LoadingProgressDialog.dismissProgressDialog();
                mView.onError("服务器开了小差~","");
            }
        });
    }

    /**
     * 抽取奖项
     */
    @Override
    public void getLuckDrawRequest() {
        LoadingProgressDialog.showProgressDialog(mContext);
        mModel.getLuckDrawRequest().enqueue(new Callback<LuckDrawBean>() {
            @Override
            public void onResponse(Call<LuckDrawBean> call, Response<LuckDrawBean> response) {
                LoadingProgressDialog.dismissProgressDialog();
                try {
                    if (response.body().getResultCode().equals("0")){
                        mView.getLuckDrawResponse(response.body());
                    }else {
                        // Unlike the sibling requests, a non-zero code from the draw never shows
                        // the server's message. The view gets a fixed server-trouble message along
                        // with the real code, so it can still branch on the code.
                        mView.onError("服务器开了小差",response.body().getResultCode());
                    }
                }catch (Exception e){
                    mView.onError("服务器开了小差~","");
                }
            }

            @Override
            public void onFailure(Call<LuckDrawBean> call, Throwable t) {
                LoadingProgressDialog.dismissProgressDialog();
                mView.onError("服务器开了小差~","");
            }
        });
    }

    /**
     * 获取奖励
     */
    @Override
    public void getPrizeRequest() {
        LoadingProgressDialog.showProgressDialog(mContext);
        mModel.getPrizeRequest().enqueue(new Callback<PrizeBean>() {
            @Override
            public void onResponse(Call<PrizeBean> call, Response<PrizeBean> response) {
                LoadingProgressDialog.dismissProgressDialog();
                try {
                    if (response.body().getResultCode().equals("0")){
                        mView.getPrizeResponse(response.body());
                    }else {
                        mView.onError(response.body().getResultMsg(),response.body().getResultCode());
                    }
                }catch (Exception e){
                    mView.onError("服务器开了小差~","");
                }
            }

            @Override
            public void onFailure(Call<PrizeBean> call, Throwable t) {
                LoadingProgressDialog.dismissProgressDialog();
                mView.onError("服务器开了小差~","");
            }
        });
    }

    /**
     * Requests all prizes with the same dialog and result-code handling as getPrizeRequest, and
     * delivers the body to getAllPrizeResponse.
     */
    @Override
    public void getAllPrizeRequest() {
        LoadingProgressDialog.showProgressDialog(mContext);
        mModel.getAllPrizeRequest().enqueue(new Callback<AllPrizeBean>() {
            @Override
            public void onResponse(Call<AllPrizeBean> call, Response<AllPrizeBean> response) {
                LoadingProgressDialog.dismissProgressDialog();
                try {
                    if (response.body().getResultCode().equals("0")){
                        mView.getAllPrizeResponse(response.body());
                    }else {
                        mView.onError(response.body().getResultMsg(),response.body().getResultCode());
                    }
                }catch (Exception e){
                    mView.onError("服务器开了小差~","");
                }
            }

            @Override
            public void onFailure(Call<AllPrizeBean> call, Throwable t) {
                LoadingProgressDialog.dismissProgressDialog();
                mView.onError("服务器开了小差~","");
            }
        });
    }
}
