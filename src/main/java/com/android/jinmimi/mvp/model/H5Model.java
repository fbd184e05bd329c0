/*
 * Builds the Retrofit call that fetches invite-friend data; the Call is returned unsent.
 */
package com.android.jinmimi.mvp.model;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.InvitFriendRetBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.contract.H5Contract;
import com.android.jinmimi.util.UserInfoUtil;

import retrofit2.Call;

public class H5Model implements H5Contract.Model {

    @Override
    public Call<BaseResponseBean<InvitFriendRetBean>> onInvitFriendRequest() {
        UserInfoBean userInfoBean = UserInfoUtil.getUserInfo();
        // Sends only getFrom and the version code, with no user id or token;
        // MeModel.onInvitFriendRequest builds the identical call.
        return RetrofitHttp.getInstance().getApiService().invitFriend(
                userInfoBean.getFrom(), userInfoBean.getVersionCode() + "");
    }
}
