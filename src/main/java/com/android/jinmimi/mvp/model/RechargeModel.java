/*
 * Builds Retrofit calls for the recharge screen. One lists the user's bound bank cards and the
 * other submits a recharge with a trade password and an amount. Both add the user id, from value,
 * version code and token from the current user info.
 */
package com.android.jinmimi.mvp.model;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.BindBandCardInfoBean;
import com.android.jinmimi.bean.RechargeRetBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.contract.RechargeContract;
import com.android.jinmimi.util.UserInfoUtil;

import java.util.List;

import retrofit2.Call;

public class RechargeModel implements RechargeContract.Model {

    @Override
    public Call<BaseResponseBean<List<BindBandCardInfoBean>>> onBankCardRequest() {
        return RetrofitHttp.getInstance().getApiService().getBindcards(UserInfoUtil.getUserInfo().getUserId()+"",
                UserInfoUtil.getUserInfo().getFrom(), UserInfoUtil.getUserInfo().getVersionCode()+"", UserInfoUtil.getUserInfo().getToken());
    }

    /**
     * 立即充值
     * @param tradePassword
     * @param money
     * @return
     */
    @Override
    public Call<BaseResponseBean<RechargeRetBean>> onRechargeRequest(String tradePassword, String money) {
        // Money and the trade password are forwarded exactly as given; no parsing or validation
        // happens here.
        return RetrofitHttp.getInstance().getApiService().rechargeAndroid(UserInfoUtil.getUserInfo().getUserId()+"", tradePassword, money,
                UserInfoUtil.getUserInfo().getFrom(), UserInfoUtil.getUserInfo().getVersionCode()+"", UserInfoUtil.getUserInfo().getToken());
    }
}
