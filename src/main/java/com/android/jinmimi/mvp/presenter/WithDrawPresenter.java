/*
 * Backs the withdrawal screen with four independent asynchronous requests: the bound bank cards,
 * the withdrawal itself, the account info and the fee for an amount. Each request enqueues the
 * model's call and gives "0" results to a matching view method. Other server codes go to onError
 * with the server's message. Malformed replies and transport failures get fixed messages that
 * differ between paths. The card, withdrawal and account requests show the loading dialog; the fee
 * request does not. Every callback dismisses it before reporting.
 */
package com.android.jinmimi.mvp.presenter;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.AccountInfoRetBean;
import com.android.jinmimi.bean.BindBandCardInfoBean;
import com.android.jinmimi.bean.WithDrawlFeeBean;
import com.android.jinmimi.mvp.contract.WithDrawContract;
import com.android.jinmimi.util.LoadingProgressDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithDrawPresenter extends WithDrawContract.Presenter {

    @Override
    public void onBankCardRequest() {
        LoadingProgressDialog.showProgressDialog(mContext);
        // The view receives the list of bound cards from result data, which may be empty or null.
        mModel.onBankCardRequest().enqueue(new Callback<BaseResponseBean<List<BindBandCardInfoBean>>>() {
            @Override
            public void onResponse(Call<BaseResponseBean<List<BindBandCardInfoBean>>> call, Response<BaseResponseBean<List<BindBandCardInfoBean>>> response) {
                LoadingProgressDialog.dismissProgressDialog();
                try {
                    if (response.body().getResultCode().equals("0")) {
                            mView.onBankCardResponse(response.body().getResultData());
                    } else {
                        mView.onError(response.body().getResultMsg(), response.body().getResultCode());
                    }
                } catch (Exception e) {
                    // Unlike the other presenters, these fallback messages carry extra digits that
                    // differ per path. Each still comes with an empty code.
                    mView.onError("服务器开了小差14~", "");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean<List<BindBandCardInfoBean>>> call, Throwable t) {
                LoadingProgressDialog.dismissProgressDialog();
                mView.onError("服务器开了小差~13", "");
            }
        });

    }

    @Override
    public void onWithDrawRequest(String tradePassword, String withDrawMoney) {
        LoadingProgressDialog.showProgressDialog(mContext);
        // The trade password and amount are passed through as strings. Number format and balance
        // limits are not checked in this class.
        mModel.onWithDrawRequest(tradePassword, withDrawMoney).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                LoadingProgressDialog.dismissProgressDialog();
               try{
                   if (response.body().getResultCode().equals("0")) {
                       mView.onWithDrawResponse(response.body());
                   } else {
                       mView.onError(response.body().getResultMsg(), response.body().getResultCode());
                   }
               }catch (Exception e){
                   mView.onError("服务器开了小差~12", "");
               }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                LoadingProgressDialog.dismissProgressDialog();
                mView.onError("服务器开了小差~11", "");
            }
        });
    }

    @Override
    public void onAccountInfoRequest(String userId) {
        LoadingProgressDialog.showProgressDialog(mContext);
        // The account info is requested for the given user id and reaches the view as the parsed
        // result data.
        mModel.onAccountInfoRequest(userId).enqueue(new Callback<BaseResponseBean<AccountInfoRetBean>>() {
            @Override
            public void onResponse(Call<BaseResponseBean<AccountInfoRetBean>> call, Response<BaseResponseBean<AccountInfoRetBean>> response) {
                LoadingProgressDialog.dismissProgressDialog();
                try{
                    if (response.body().getResultCode().equals("0")) {
                        mView.onAccountInfoResponse(response.body().getResultData());
                    } else {
                        mView.onError(response.body().getResultMsg(), response.body().getResultCode());
                    }
                }catch (Exception e){
                    mView.onError("服务器开了小差8~", "");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean<AccountInfoRetBean>> call, Throwable t) {
                LoadingProgressDialog.dismissProgressDialog();
                mView.onError("服务器开了小差7~", "");
            }
        });
    }

    @Override
    public void onWithDrawFeePresenter(String amount) {
        // No loading dialog is shown before this call. The fee lookup can therefore run, for
        // example, as the amount changes, without blocking the screen.
        mModel.onWithDrawFeeModel(amount).enqueue(new Callback<BaseResponseBean<WithDrawlFeeBean>>() {
            @Override
            public void onResponse(Call<BaseResponseBean<WithDrawlFeeBean>> call, Response<BaseResponseBean<WithDrawlFeeBean>> response) {
                // This dismiss still runs, so it also closes any dialog opened by another request
                // on this presenter that is still in flight.
                LoadingProgressDialog.dismissProgressDialog();
                try {
                    if (response.body().getResultCode().equals("0")) {
                        mView.onWithDrawFeeView(response.body().getResultData());
                    } else {
                        mView.onError(response.body().getResultMsg(), response.body().getResultCode());
                    }
                } catch (Exception e) {
                    mView.onError("服务器开了小差123~", "");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean<WithDrawlFeeBean>> call, Throwable t) {
                LoadingProgressDialog.dismissProgressDialog();
                // A failed fee lookup reaches the view only through onError, so any fee the view
                // is already showing stays until it clears it.
                mView.onError("服务器开了小差456~", "");
            }
        });
    }
}
