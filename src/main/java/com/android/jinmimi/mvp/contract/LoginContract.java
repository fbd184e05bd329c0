/*
 * Login contract taking phone, password, device code and token code; the Model returns a Retrofit
 * call wrapping LoginRetBean, while the View callback receives a UserInfoBean instead.
 * Login2Contract declares the same shape over an Observable.
 */
package com.android.jinmimi.mvp.contract;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.LoginRetBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.mvp.BaseModel;
import com.android.jinmimi.mvp.BasePresenter;
import com.android.jinmimi.mvp.BaseView;

import retrofit2.Call;

public interface LoginContract {

	interface Model extends BaseModel {
		/**
		 * All four arguments are Strings in the same order in Model and Presenter, so a swapped
		 * pair would still compile.
		 */
		Call<BaseResponseBean<LoginRetBean>> onLoginRequest(String phone, String password, String deviceCode, String tokenCode);
	}

	interface View extends BaseView {
		void onLoginResponse(UserInfoBean data);
	}

	abstract class Presenter extends BasePresenter<Model, View> {

		public abstract void onLoginRequest(String phone, String password, String deviceCode, String tokenCode);
	}
}
