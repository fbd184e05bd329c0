/*
 * Builds paged Retrofit calls for the notice list and the news list, both returning a list of the
 * same notice item type. Page and limit pass through as strings unchanged, followed by the user's
 * from value, version code and token.
 */
package com.android.jinmimi.mvp.model;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.PlateformNoticeBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.contract.PlateformNoticeContract;
import com.android.jinmimi.util.UserInfoUtil;

import java.util.List;

import retrofit2.Call;

public class PlateformNoticeModel implements PlateformNoticeContract.Model {

    /**
     * 公告
     * @return
     */
    @Override
    public Call<BaseResponseBean<List<PlateformNoticeBean>>> onPlateformNoticeRequest(String page, String limit) {
        return RetrofitHttp.getInstance().getApiService().noticeList(page, limit, UserInfoUtil.getUserInfo().getFrom(),
                UserInfoUtil.getUserInfo().getVersionCode()+"", UserInfoUtil.getUserInfo().getToken());
    }

    /**
     * 资讯
     * @param page
     * @param limit
     * @return
     */
    @Override
    public Call<BaseResponseBean<List<PlateformNoticeBean>>> onLZTInformaitionRequest(String page, String limit) {
        // Same argument order as the notice request; only the endpoint differs.
        return RetrofitHttp.getInstance().getApiService().newsList(page, limit, UserInfoUtil.getUserInfo().getFrom(),
                UserInfoUtil.getUserInfo().getVersionCode()+"", UserInfoUtil.getUserInfo().getToken());
    }
}
