/*
 * Contract for the account screen with three requests: account info for a user id, user settings
 * info, and invite-friend data. Each Model call wraps its bean in BaseResponseBean, each View
 * callback takes the bare bean, and each Presenter method repeats the Model arguments. Account
 * info matches InvestProjectDetailContract and invite-friend matches H5Contract in signature and
 * type.
 */
package com.android.jinmimi.mvp.contract;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.AccountInfoRetBean;
import com.android.jinmimi.bean.InvitFriendRetBean;
import com.android.jinmimi.bean.SettingUserInfoRetBean;
import com.android.jinmimi.mvp.BaseModel;
import com.android.jinmimi.mvp.BasePresenter;
import com.android.jinmimi.mvp.BaseView;

import retrofit2.Call;

public interface MeContract {

	interface Model extends BaseModel {
		Call<BaseResponseBean<AccountInfoRetBean>> onAccountInfoRequest(String userId);
        /**
         * Only the account info request takes a user id; this one and the invite-friend request
         * take none.
         */
        Call<BaseResponseBean<SettingUserInfoRetBean>> onUserInfoRequest();
        Call<BaseResponseBean<InvitFriendRetBean>> onInvitFriendRequest();
	}

	interface View extends BaseView {
		void onAccountInfoResponse(AccountInfoRetBean data);
        void onUserInfoResponse(SettingUserInfoRetBean data);
        void onInvitFriendResponse(InvitFriendRetBean data);
    }

	abstract class Presenter extends BasePresenter<Model, View> {

		public abstract void onAccountInfoRequest(String userId);
        public abstract void onUserInfoRequest();
        public abstract void onInvitFriendRequest();
    }
}
