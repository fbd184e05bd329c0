/*
 * Builds two Retrofit calls, an update check and an activation report carrying muid and idfa, each
 * returned unsent.
 */
package com.android.jinmimi.mvp.model;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.UpdateCheckRetBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.contract.MainContract;
import com.android.jinmimi.util.UserInfoUtil;

import retrofit2.Call;

public class MainModel implements MainContract.Model {
    @Override
    public Call<BaseResponseBean<UpdateCheckRetBean>> onUpdateCheckRequest() {
        UserInfoBean userInfoBean = UserInfoUtil.getUserInfo();
        // The update check sends only getFrom and the version code, so it carries no token.
        return RetrofitHttp.getInstance().getApiService().updateCheck(
                userInfoBean.getFrom(), userInfoBean.getVersionCode() + "");
    }

    @Override
    public Call<BaseResponseBean> onToutiaoActivateRequest(String muid, String idfa) {
        // muid and idfa go through as given, followed by getFrom and the version code; no token is
        // sent.
        return RetrofitHttp.getInstance().getApiService().toutiaoActivate(muid, idfa,
                UserInfoUtil.getUserInfo().getFrom(), UserInfoUtil.getUserInfo().getVersionCode() + "");
    }
}
