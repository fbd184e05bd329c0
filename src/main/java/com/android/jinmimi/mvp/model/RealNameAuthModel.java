/*
 * Builds Retrofit calls that bind a user's real name, identity number and bank card, and that
 * fetch the stored real-name data. The user id, from value, version code and token are read from
 * the user info at call time, not taken from the caller.
 */
package com.android.jinmimi.mvp.model;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.RealNameBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.contract.RealNameAuthContract;
import com.android.jinmimi.util.UserInfoUtil;

import retrofit2.Call;

public class RealNameAuthModel implements RealNameAuthContract.Model {

    @Override
    public Call<BaseResponseBean> onBankCardBindRequest(String happyName, String identityNumber, String bankName, String card, String bankCode, String happyProvince, String happyCity, String happyArea) {
        return RetrofitHttp.getInstance().getApiService().userAndCardBind(UserInfoUtil.getUserInfo().getUserId()+"", happyName,
                identityNumber, bankName, card, bankCode, happyProvince, happyCity, happyArea,
                UserInfoUtil.getUserInfo().getFrom(), UserInfoUtil.getUserInfo().getVersionCode()+"", UserInfoUtil.getUserInfo().getToken());
    }

    /**
     * 获取实名认证
     * @return
     */
    @Override
    public Call<RealNameBean> getRealNameRequest() {
        // Sends only the user id and the token. Unlike the bind call, its response type is not
        // wrapped in the base response bean.
        return RetrofitHttp.getInstance().getApiService().getRealName(UserInfoUtil.getUserInfo().getUserId()+"", UserInfoUtil.getUserInfo().getToken());
    }
}
