/*
 * Builds Retrofit calls that fetch the detail of one news item or one notice by id, both typed to
 * the same detail response. Each method reads the current user info once and sends its from value,
 * version code as text and token along with the id. The returned Call does nothing until the
 * caller executes or enqueues it.
 */
package com.android.jinmimi.mvp.model;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.NewsDetailRetBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.contract.NewsAndNoticeContract;
import com.android.jinmimi.util.UserInfoUtil;

import retrofit2.Call;

public class NewsAndNoticeModel implements NewsAndNoticeContract.Model {

    /**
     * 获取资讯详情网络请求
     * @param id
     * @return
     */
    @Override
    public Call<BaseResponseBean<NewsDetailRetBean>> onNewsDetailRequest(String id) {
        // Read once so that the from value, version code and token all come from the same user
        // info object.
        UserInfoBean mUserInfoBean = UserInfoUtil.getUserInfo();
        return RetrofitHttp.getInstance()
                .getApiService()
                .newsDetails(id, mUserInfoBean.getFrom(),""+mUserInfoBean.getVersionCode()
                        , mUserInfoBean.getToken());
    }

    /**
     * 获取公告详情网络请求
     * @param id
     * @return
     */
    @Override
    public Call<BaseResponseBean<NewsDetailRetBean>> onNoticeDetailRequest(String id) {
        UserInfoBean mUserInfoBean = UserInfoUtil.getUserInfo();
        return RetrofitHttp.getInstance()
                .getApiService()
                .noticeDetails(id,mUserInfoBean.getFrom(),""+mUserInfoBean.getVersionCode()
                        , mUserInfoBean.getToken());
    }
}
