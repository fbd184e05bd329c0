/*
 * Builds the Retrofit calls of a lucky-draw wheel: checking for a remaining chance, drawing, and
 * fetching the user's prizes and the full prize list. Their responses map straight to their own
 * beans, not to BaseResponseBean.
 */
package com.android.jinmimi.mvp.model;

import com.android.jinmimi.bean.AllPrizeBean;
import com.android.jinmimi.bean.HasChanceBean;
import com.android.jinmimi.bean.LuckDrawBean;
import com.android.jinmimi.bean.PrizeBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.contract.LuckPanContract;
import com.android.jinmimi.util.UserInfoUtil;

import retrofit2.Call;

public class LuckPanModel implements LuckPanContract.Model {
    @Override
    public Call<HasChanceBean> isHasChanceRequest() {
        // These requests send only the user id and token; getFrom and the version code are left
        // out.
        return RetrofitHttp.getInstance().getApiService().isHasChance(UserInfoUtil.getUserInfo().getUserId() + "", UserInfoUtil.getUserInfo().getToken());
    }

    @Override
    public Call<LuckDrawBean> getLuckDrawRequest() {
        return RetrofitHttp.getInstance().getApiService().getLuckDraw(UserInfoUtil.getUserInfo().getUserId() + "", UserInfoUtil.getUserInfo().getToken());
    }

    @Override
    public Call<PrizeBean> getPrizeRequest() {
        return RetrofitHttp.getInstance().getApiService().getPrize(UserInfoUtil.getUserInfo().getUserId() + "", UserInfoUtil.getUserInfo().getToken());
    }

    @Override
    public Call<AllPrizeBean> getAllPrizeRequest() {
        // The prize list is requested with the token alone, without a user id.
        return RetrofitHttp.getInstance().getApiService().getAllPrize(UserInfoUtil.getUserInfo().getToken());
    }
}
