/*
 * Builds three Retrofit calls: account info, user settings info and invite-friend data. Each
 * returns an unsent Call; the class keeps no state.
 */
package com.android.jinmimi.mvp.model;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.AccountInfoRetBean;
import com.android.jinmimi.bean.InvitFriendRetBean;
import com.android.jinmimi.bean.SettingUserInfoRetBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.contract.MeContract;
import com.android.jinmimi.util.UserInfoUtil;

import retrofit2.Call;

public class MeModel implements MeContract.Model {
    @Override
    public Call<BaseResponseBean<AccountInfoRetBean>> onAccountInfoRequest(String userId) {
        // Unlike InvestProjectDetailModel.onAccountInfoRequest, this one sends the userId the
        // caller passes rather than the stored id.
        return RetrofitHttp.getInstance().getApiService().accountInfo(userId, UserInfoUtil.getUserInfo().getFrom(), UserInfoUtil.getUserInfo().getVersionCode() + "", UserInfoUtil.getUserInfo().getToken());
    }

    @Override
    public Call<BaseResponseBean<SettingUserInfoRetBean>> onUserInfoRequest() {
        // The user id here comes from stored user info and is turned into a String by appending it
        // to "".
        return RetrofitHttp.getInstance().getApiService().getUserInfo(UserInfoUtil.getUserInfo().getUserId()+"",UserInfoUtil.getUserInfo().getFrom(),
                UserInfoUtil.getUserInfo().getVersionCode()+"",UserInfoUtil.getUserInfo().getToken());
    }

    @Override
    public Call<BaseResponseBean<InvitFriendRetBean>> onInvitFriendRequest() {
        UserInfoBean userInfoBean = UserInfoUtil.getUserInfo();
        // Same request as H5Model.onInvitFriendRequest: no user id or token.
        return RetrofitHttp.getInstance().getApiService().invitFriend(
                userInfoBean.getFrom(), userInfoBean.getVersionCode() + "");
    }
}
