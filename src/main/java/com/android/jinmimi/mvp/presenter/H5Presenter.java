/*
 * Fetches the invite-friend data for the view through the inherited model, showing the loading
 * dialog until the call completes. Only a code "0" response reaches the view. Any other outcome
 * only closes the dialog.
 */
package com.android.jinmimi.mvp.presenter;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.InvitFriendRetBean;
import com.android.jinmimi.mvp.contract.H5Contract;
import com.android.jinmimi.util.LoadingProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class H5Presenter extends H5Contract.Presenter {
    /**
     * Takes no arguments, so anything that identifies the user must come from the model or its
     * request setup.
     */
    @Override
    public void onInvitFriendRequest() {
        LoadingProgressDialog.showProgressDialog(mContext);
        mModel.onInvitFriendRequest()
                .enqueue(new Callback<BaseResponseBean<InvitFriendRetBean>>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean<InvitFriendRetBean>> call, Response<BaseResponseBean<InvitFriendRetBean>> response) {
                        LoadingProgressDialog.dismissProgressDialog();
                        try {
                            // A non-"0" code has no else branch, so the view receives no callback
                            // in that case and keeps its current state.
                            if (response.body().getResultCode().equals("0")){
                                mView.onInvitFriendResponse(response.body().getResultData());
                            }
                        }catch (Exception e){
                        }
                    }

                    // On a transport failure only the dialog is closed; the view is not told.
                    @Override
                    public void onFailure(Call<BaseResponseBean<InvitFriendRetBean>> call, Throwable t) {
                        LoadingProgressDialog.dismissProgressDialog();
                    }
                });
    }
}
