/*
 * Model for the news list: wraps the ApiService newsList call and adds the stored user's from,
 * versionCode and token to the page arguments.
 */
package com.android.jinmimi.mvp.model;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.contract.LZTInformaitionContract;
import com.android.jinmimi.util.UserInfoUtil;

import retrofit2.Call;

public class LZTInformationModel implements LZTInformaitionContract.Model {

    /**
     * 理财堂快讯（资讯列表），resultData 为 List<PlateformNoticeBean>
     * @param page
     * @param limit
     * @return
     */
    @Override
    public Call<BaseResponseBean> onLZTInformaitionRequest(String page, String limit) {
        // The raw-type cast lets the service call be returned as Call<BaseResponseBean>; the
        // presenter later casts resultData to the notice list.
        return (Call) RetrofitHttp.getInstance().getApiService().newsList(page, limit, UserInfoUtil.getUserInfo().getFrom(),
                UserInfoUtil.getUserInfo().getVersionCode()+"", UserInfoUtil.getUserInfo().getToken());
    }
}
