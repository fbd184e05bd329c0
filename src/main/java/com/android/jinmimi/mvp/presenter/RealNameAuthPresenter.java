/*
 * Reads the user's real-name data and binds a bank card. On a "0" result code, the real-name
 * request passes the whole RealNameBean response to the view. It also copies that response's id
 * card and real name into the user info held by UserInfoUtil. The bind request sends account,
 * identity, bank and region fields to the model and passes the bare BaseResponseBean to the view
 * on success. Both requests show the loading dialog until Retrofit answers.
 */
package com.android.jinmimi.mvp.presenter;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.RealNameBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.mvp.contract.RealNameAuthContract;
import com.android.jinmimi.util.LoadingProgressDialog;
import com.android.jinmimi.util.UserInfoUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Desc: 添加银行卡 presenter
 */

public class RealNameAuthPresenter extends RealNameAuthContract.Presenter{

    @Override
    public void onGetRealNameRequest() {
        LoadingProgressDialog.showProgressDialog(mContext);

        mModel.getRealNameRequest().enqueue(new Callback<RealNameBean>() {
            @Override
            public void onResponse(Call<RealNameBean> call, Response<RealNameBean> response) {
                LoadingProgressDialog.dismissProgressDialog();
                try {
                    // Only success is handled. A non-"0" code calls neither the view nor onError,
                    // and the stored user info stays unchanged.
                    if(response.body().getResultCode().equals("0")){//返回报文正确

                        mView.getRealNameResponse(response.body());
                        UserInfoBean userInfo = UserInfoUtil.getUserInfo();
                        userInfo.setIdCard(response.body().getResultData().getIdCard());
                        userInfo.setRealName(response.body().getResultData().getRealName());
                        UserInfoUtil.updateUserInfo(userInfo);
                    }
                } catch (Exception e) {
                    // The "~1" suffix marks an exception while reading the body, and the "~2" in
                    // onFailure marks a transport failure, so the two paths can be told apart.
                    mView.onError("服务器开了小差~1","");
                }
            }

            @Override
            public void onFailure(Call<RealNameBean> call, Throwable t) {
                LoadingProgressDialog.dismissProgressDialog();
                mView.onError("服务器开了小差~2","");
            }
        });

    }

    /**
     * The eight strings are forwarded in this order to the model without checks. The response
     * carries no typed result data, so the view receives the raw BaseResponseBean, and only its
     * code and message drive the branch below.
     */
    @Override
    public  void onBankCardBindRequest(String accountName, String idCard, String bankName, String bankCardNo,
                                       String bankCode, String province, String city, String region){
        LoadingProgressDialog.showProgressDialog(mContext);

        mModel.onBankCardBindRequest(accountName, idCard, bankName, bankCardNo, bankCode, province, city, region)
                .enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                LoadingProgressDialog.dismissProgressDialog();
                try {
                    if(response.body().getResultCode().equals("0")){
                        mView.addBankCardBindResponse(response.body());
                    } else {
                        mView.onError(response.body().getResultMsg(), response.body().getResultCode());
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
