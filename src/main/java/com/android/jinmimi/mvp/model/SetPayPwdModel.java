/*
 * Builds Retrofit calls for setting the trade password. One requests an SMS code, and the other
 * submits the new password together with an identify code.
 */
package com.android.jinmimi.mvp.model;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.contract.SetPayPwdContract;
import com.android.jinmimi.util.UserInfoUtil;

import retrofit2.Call;

public class SetPayPwdModel implements SetPayPwdContract.Model {

    @Override
    public Call<BaseResponseBean> onSmsTradeRequest() {
        return RetrofitHttp.getInstance().getApiService().smsTrade(UserInfoUtil.getUserInfo().getFrom(), UserInfoUtil.getUserInfo().getVersionCode()+""
                , UserInfoUtil.getUserInfo().getToken());
    }

    @Override
    public Call<BaseResponseBean> onPaypwdRequest(String userId, String paypwd, String identifyCode) {
        // Here the user id comes from the caller rather than from the stored user info. The from
        // value, version code and token still come from the stored user info.
        return RetrofitHttp.getInstance().getApiService().tradepwd(userId,paypwd,identifyCode,UserInfoUtil.getUserInfo().getFrom(), UserInfoUtil.getUserInfo().getVersionCode()+""
                , UserInfoUtil.getUserInfo().getToken());
    }
}
