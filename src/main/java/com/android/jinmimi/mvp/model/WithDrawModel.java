/*
 * Builds Retrofit calls for the withdrawal screen: bound bank cards, account info, the fee for an
 * amount, and the withdrawal itself. Each call carries the from value, version code and token from
 * the current user info. Every call except the account-info one also takes the user id from there;
 * the account-info call uses the user id the caller passes.
 */
package com.android.jinmimi.mvp.model;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.AccountInfoRetBean;
import com.android.jinmimi.bean.BindBandCardInfoBean;
import com.android.jinmimi.bean.WithDrawlFeeBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.contract.WithDrawContract;
import com.android.jinmimi.util.UserInfoUtil;

import java.util.List;

import retrofit2.Call;

public class WithDrawModel implements WithDrawContract.Model {

    @Override
    public Call<BaseResponseBean<List<BindBandCardInfoBean>>> onBankCardRequest() {
        // Same endpoint and arguments as the bound-card request on the recharge screen.
        return RetrofitHttp.getInstance().getApiService().getBindcards(UserInfoUtil.getUserInfo().getUserId()+"",
                UserInfoUtil.getUserInfo().getFrom(), UserInfoUtil.getUserInfo().getVersionCode()+"",
                UserInfoUtil.getUserInfo().getToken());
    }

    @Override
    public Call<BaseResponseBean> onWithDrawRequest(String tradePassword, String money) {
        return RetrofitHttp.getInstance().getApiService().withdraw(UserInfoUtil.getUserInfo().getUserId()+"", tradePassword, money,
                UserInfoUtil.getUserInfo().getFrom(), UserInfoUtil.getUserInfo().getVersionCode()+"", UserInfoUtil.getUserInfo().getToken());
    }

    /**
     * 账户信息
     * @param userId
     * @return
     */
    @Override
    public Call<BaseResponseBean<AccountInfoRetBean>> onAccountInfoRequest(String userId) {
        return RetrofitHttp.getInstance().getApiService().accountInfo(userId, UserInfoUtil.getUserInfo().getFrom(),
                UserInfoUtil.getUserInfo().getVersionCode()+"", UserInfoUtil.getUserInfo().getToken());
    }

    /**
     * 提现手续费
     * @param money
     * @return
     */
    @Override
    public Call<BaseResponseBean<WithDrawlFeeBean>> onWithDrawFeeModel(String money) {
        // The amount is sent as given, so a different amount needs a new Call, and a Retrofit Call
        // can be executed only once.
        return RetrofitHttp.getInstance().getApiService().withdrawFee(UserInfoUtil.getUserInfo().getUserId()+"", money, UserInfoUtil.getUserInfo().getFrom(), UserInfoUtil.getUserInfo().getVersionCode()+"", UserInfoUtil.getUserInfo().getToken());
    }
}
