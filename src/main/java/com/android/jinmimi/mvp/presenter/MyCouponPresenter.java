/*
 * Loads coupon lists in two ways: coupons usable for a given amount and plan, and the user's own
 * coupons filtered by status. Both methods forward their arguments unchanged to the inherited
 * model and show the loading dialog until Retrofit answers. A "0" result code sends the list to
 * its own view callback, and any other code goes to onError with the server message and code.
 * Failures or unreadable bodies go to onError with a fixed fallback message.
 */
package com.android.jinmimi.mvp.presenter;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.MyCouponBean;
import com.android.jinmimi.mvp.contract.MyCouponContract;
import com.android.jinmimi.util.LoadingProgressDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCouponPresenter extends MyCouponContract.Presenter{

    /**
     * All six arguments reach the model as given, including pageNum and pageSize, with no range
     * checks here. The presenter holds no paging state, so the caller tracks which page to ask for
     * next.
     */
    @Override
    public void onCanUseCouponRequest(String userID, int type, int pageNum, int pageSize, int amount, String planId) {
        LoadingProgressDialog.showProgressDialog(mContext);
        mModel.onCanUseCouponRequest(userID, type, pageNum, pageSize, amount, planId)
                .enqueue(new Callback<BaseResponseBean<List<MyCouponBean>>>() {
            @Override
            public void onResponse(Call<BaseResponseBean<List<MyCouponBean>>> call, Response<BaseResponseBean<List<MyCouponBean>>> response) {
                LoadingProgressDialog.dismissProgressDialog();
                try {
                    if(response.body().getResultCode().equals("0")){
                        // The list is handed over as returned, with no null or empty check, so the
                        // view must cope with both.
                        mView.onCanUseCouponResponse(response.body().getResultData());
                    }else{
                        mView.onError(response.body().getResultMsg(),response.body().getResultCode());
                    }
                } catch (Exception e) {
                    mView.onError("服务器开了小差~","");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean<List<MyCouponBean>>> call, Throwable t) {
                LoadingProgressDialog.dismissProgressDialog();
                mView.onError("服务器开了小差~","");
            }
        });
    }

    /**
     * Same flow as the usable-coupon request, but status takes the place of amount and planId as
     * the filter, and the result goes to onMyCouponResponse.
     */
    @Override
    public void onMyCouponRequest(String userID, int type, int pageNum, int pageSize, int status) {
        LoadingProgressDialog.showProgressDialog(mContext);
        mModel.onMyCouponRequest(userID, type, pageNum, pageSize, status)
                .enqueue(new Callback<BaseResponseBean<List<MyCouponBean>>>() {
            @Override
            public void onResponse(Call<BaseResponseBean<List<MyCouponBean>>> call, Response<BaseResponseBean<List<MyCouponBean>>> response) {
                LoadingProgressDialog.dismissProgressDialog();
                try {
                    if(response.body().getResultCode().equals("0")){
                        mView.onMyCouponResponse(response.body().getResultData());
                    }else{
                        mView.onError(response.body().getResultMsg(),response.body().getResultCode());
                    }
                } catch (Exception e) {
                    mView.onError("服务器开了小差~","");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean<List<MyCouponBean>>> call, Throwable t) {
                LoadingProgressDialog.dismissProgressDialog();
                mView.onError("服务器开了小差~","");
            }
        });
    }

}
