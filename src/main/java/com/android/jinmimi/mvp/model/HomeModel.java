/*
 * Builds the Retrofit calls for banners, plan lists, news and platform notices. Each method
 * returns an unsent Call, so the caller decides when they run; no state is kept between calls.
 */
package com.android.jinmimi.mvp.model;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.BannerBean;
import com.android.jinmimi.bean.FmInvestmentBean;
import com.android.jinmimi.bean.PlateformNoticeBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.contract.HomeContract;
import com.android.jinmimi.util.UserInfoUtil;

import java.util.List;

import retrofit2.Call;

public class HomeModel implements HomeContract.Model {
    @Override
    public Call<BaseResponseBean<List<BannerBean>>> onBannerListRequest() {
        // The banner position is fixed to "index_mobile", and unlike the other requests here no
        // token is sent.
        return RetrofitHttp.getInstance().getApiService().bannerList("index_mobile", UserInfoUtil.getUserInfo().getFrom(), UserInfoUtil.getUserInfo().getVersionCode() + "");
    }

    @Override
    public Call<BaseResponseBean<List<FmInvestmentBean>>> onPlansRequest(String type, String page, String limit) {
        // Same endpoint and arguments as FmInvestmentModel.onPlansRequest, paged by page and
        // limit.
        return RetrofitHttp.getInstance().getApiService().plans(type, page, limit, UserInfoUtil.getUserInfo().getFrom(),UserInfoUtil.getUserInfo().getVersionCode()+"", UserInfoUtil.getUserInfo().getToken());
    }

    @Override
    public Call<BaseResponseBean<List<FmInvestmentBean>>> onPlanNotNewRequest(String start, String limit) {
        // Unlike onPlansRequest, this one is paged by start and limit instead of page and limit.
        return RetrofitHttp.getInstance().getApiService().planNotNew(start,limit, UserInfoUtil.getUserInfo().getFrom()
        ,UserInfoUtil.getUserInfo().getVersionCode()+"", UserInfoUtil.getUserInfo().getToken());
    }

    @Override
    public Call<BaseResponseBean<List<PlateformNoticeBean>>> onNewsListRequest(String start, String limit) {
        // Takes the same arguments as onPlateformNoticeRequest and yields the same
        // PlateformNoticeBean list type; only the endpoint differs.
        return RetrofitHttp.getInstance().getApiService().newsList(start, limit, UserInfoUtil.getUserInfo().getFrom(), UserInfoUtil.getUserInfo().getVersionCode()+"",UserInfoUtil.getUserInfo().getToken());
    }

    @Override
    public Call<BaseResponseBean<List<PlateformNoticeBean>>> onPlateformNoticeRequest(String start, String limit) {
        return RetrofitHttp.getInstance().getApiService().noticeList(start, limit, UserInfoUtil.getUserInfo().getFrom(),UserInfoUtil.getUserInfo().getVersionCode()+"",UserInfoUtil.getUserInfo().getToken());
    }
}
