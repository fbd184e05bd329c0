/*
 * Builds Retrofit calls for the settings screen: one fetches the user's profile details and the
 * other logs the user out. Both send the user id, from value, version code and token from the
 * current user info.
 */
package com.android.jinmimi.mvp.model;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.SettingUserInfoRetBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.contract.SettingContract;
import com.android.jinmimi.util.UserInfoUtil;

import retrofit2.Call;

public class SettingModel implements SettingContract.Model {

    /**
     * 设置界面获取用户信息
     * @return
     */
    @Override
    public Call<BaseResponseBean<SettingUserInfoRetBean>> onUserInfoRequest() {
        return RetrofitHttp.getInstance().getApiService().getUserInfo(UserInfoUtil.getUserInfo().getUserId()+"",
                UserInfoUtil.getUserInfo().getFrom(), UserInfoUtil.getUserInfo().getVersionCode()+"",
                UserInfoUtil.getUserInfo().getToken());
    }

    /**
     * 退出登录
     * @return
     */
    @Override
    public Call<BaseResponseBean> onUserLogoutRequest() {
        // Building this Call changes no local state, and the stored user info is left as it is.
        UserInfoBean mUserInfoBean = UserInfoUtil.getUserInfo();
        return RetrofitHttp.getInstance()
                .getApiService()
                .userLogout(""+mUserInfoBean.getUserId(),
                        mUserInfoBean.getFrom(),
                        ""+mUserInfoBean.getVersionCode(),
                        mUserInfoBean.getToken());
    }
}
