/*
 * Builds the Retrofit call that fetches the list of bank items to choose from. It sends no user
 * id, only the from value, version code and token of the current user info.
 */
package com.android.jinmimi.mvp.model;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.BankCardItem;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.contract.SelectBankCardContract;
import com.android.jinmimi.util.UserInfoUtil;

import java.util.List;

import retrofit2.Call;

public class SelectBankCardModel implements SelectBankCardContract.Model {

    @Override
    public Call<BaseResponseBean<List<BankCardItem>>> onSelectBankCardRequest() {
        return RetrofitHttp.getInstance().getApiService().bankList(UserInfoUtil.getUserInfo().getFrom(), UserInfoUtil.getUserInfo().getVersionCode()+""
                , UserInfoUtil.getUserInfo().getToken());
    }
}
