/*
 * Fetches account info, user settings info and invite-friend data and hands each result to the
 * inherited view. Each request shows the loading dialog, enqueues an asynchronous Retrofit call
 * from the inherited model, and closes the dialog first in whichever callback Retrofit invokes. A
 * body whose result code equals "0" passes its result data to the matching view method. Other
 * codes forward the server message and code to onError, and transport failures or exceptions while
 * reading the body give onError a fixed fallback message with an empty code.
 */
package com.android.jinmimi.mvp.presenter;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.AccountInfoRetBean;
import com.android.jinmimi.bean.InvitFriendRetBean;
import com.android.jinmimi.bean.SettingUserInfoRetBean;
import com.android.jinmimi.mvp.contract.MeContract;
import com.android.jinmimi.util.LoadingProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MePresenter extends MeContract.Presenter{

    /**
     * userID goes to the model unchanged, with no null or empty check here.
     */
    @Override
    public void onAccountInfoRequest(String userID) {
        LoadingProgressDialog.showProgressDialog(mContext);
        mModel.onAccountInfoRequest(userID).enqueue(new Callback<BaseResponseBean<AccountInfoRetBean>>() {
            @Override
            public void onResponse(Call<BaseResponseBean<AccountInfoRetBean>> call, Response<BaseResponseBean<AccountInfoRetBean>> response) {

                LoadingProgressDialog.dismissProgressDialog();
                try {
                    // The comparison starts from the body, so a missing body or a null result code
                    // throws. With a non-2xx HTTP status Retrofit gives a null body, so that case
                    // lands in the catch and shows the fallback message instead of the server's
                    // own.
                    if(response.body().getResultCode().equals("0")){
                        mView.onAccountInfoResponse(response.body().getResultData());
                    }else{
                        mView.onError(response.body().getResultMsg(),response.body().getResultCode());
                    }
                } catch (Exception e) {
                    mView.onError("服务器开了小差~","");
                }

            }

            @Override
            public void onFailure(Call<BaseResponseBean<AccountInfoRetBean>> call, Throwable t) {
                // onFailure covers calls that produced no response, such as a network error, a
                // timeout or a cancellation. The dialog must still be closed here or it would stay
                // on screen.
                LoadingProgressDialog.dismissProgressDialog();
                mView.onError("服务器开了小差~","");
            }
        });
    }

    @Override
    public void onUserInfoRequest() {
        LoadingProgressDialog.showProgressDialog(mContext);
        mModel.onUserInfoRequest().enqueue(new Callback<BaseResponseBean<SettingUserInfoRetBean>>() {
            @Override
            public void onResponse(Call<BaseResponseBean<SettingUserInfoRetBean>> call, Response<BaseResponseBean<SettingUserInfoRetBean>> response) {
                LoadingProgressDialog.dismissProgressDialog();
                try {
                    if(response.body().getResultCode().equals("0")){
                        mView.onUserInfoResponse(response.body().getResultData());
                    }else{
                        mView.onError(response.body().getResultMsg(),response.body().getResultCode());
                    }
                } catch (Exception e) {
                    mView.onError("服务器开了小差~","");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean<SettingUserInfoRetBean>> call, Throwable t) {
                LoadingProgressDialog.dismissProgressDialog();
                mView.onError("服务器开了小差~","");
            }
        });
    }

    @Override
    public void onInvitFriendRequest() {
        LoadingProgressDialog.showProgressDialog(mContext);
        mModel.onInvitFriendRequest().enqueue(new Callback<BaseResponseBean<InvitFriendRetBean>>() {
            @Override
            public void onResponse(Call<BaseResponseBean<InvitFriendRetBean>> call, Response<BaseResponseBean<InvitFriendRetBean>> response) {

                LoadingProgressDialog.dismissProgressDialog();
                try {
                    // Only a "0" code is handled in this request. Any other code reaches no view
                    // method, so the view gets neither data nor an error.
                    if(response.body().getResultCode().equals("0")){
                        mView.onInvitFriendResponse(response.body().getResultData());
                    }
                } catch (Exception e) {
                    mView.onError("服务器开了小差~","");
                }

            }

            @Override
            public void onFailure(Call<BaseResponseBean<InvitFriendRetBean>> call, Throwable t) {
                LoadingProgressDialog.dismissProgressDialog();
                mView.onError("服务器开了小差~","");
            }
        });
    }


}
