/*
 * Contract with one parameterless request for invite-friend data: the Model returns a Retrofit
 * call wrapping InvitFriendRetBean, and the View receives that bean. MeContract declares the same
 * request and callback.
 */
package com.android.jinmimi.mvp.contract;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.InvitFriendRetBean;
import com.android.jinmimi.mvp.BaseModel;
import com.android.jinmimi.mvp.BasePresenter;
import com.android.jinmimi.mvp.BaseView;

import retrofit2.Call;

public interface H5Contract {

	interface Model extends BaseModel {
		Call<BaseResponseBean<InvitFriendRetBean>> onInvitFriendRequest();
	}

	interface View extends BaseView {
		void onInvitFriendResponse(InvitFriendRetBean data);
	}

	abstract class Presenter extends BasePresenter<Model, View> {

		public abstract void onInvitFriendRequest();
	}
}
