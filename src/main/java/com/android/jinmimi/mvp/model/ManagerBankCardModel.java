/*
 * Builds the Retrofit call that lists the bank cards bound to the current user, for the caller to
 * run.
 */
package com.android.jinmimi.mvp.model;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.BindBandCardInfoBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.contract.ManagerBankCardContract;
import com.android.jinmimi.util.UserInfoUtil;

import java.util.List;

import retrofit2.Call;

public class ManagerBankCardModel implements ManagerBankCardContract.Model {

    @Override
    public Call<BaseResponseBean<List<BindBandCardInfoBean>>> onManagerBankCardRequest() {
        // Takes no arguments: the user id, getFrom, version code and token all come from the
        // stored user info.
        return RetrofitHttp.getInstance().getApiService().getBindcards(UserInfoUtil.getUserInfo().getUserId() + "", UserInfoUtil.getUserInfo().getFrom(), UserInfoUtil.getUserInfo().getVersionCode() + "", UserInfoUtil.getUserInfo().getToken());
    }
}
