/*
 * Contract for resetting a password via SMS: one request takes only a phone, the other takes
 * phone, verify code and password. Both Model calls wrap a raw BaseResponseBean with no payload
 * type, and the View receives that whole bean for each request.
 */
package com.android.jinmimi.mvp.contract;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.mvp.BaseModel;
import com.android.jinmimi.mvp.BasePresenter;
import com.android.jinmimi.mvp.BaseView;

import retrofit2.Call;

public interface ForgetPasswordContract {

	interface Model extends BaseModel {
		Call<BaseResponseBean> onSmsFindpwdRequest(String phone);
        Call<BaseResponseBean> onLoginFindpwdRequest(String phone,String verifyCode,String password);
	}

	interface View extends BaseView {
		void onSmsFindpwdResponse(BaseResponseBean data);
        void onLoginFindpwdResponse(BaseResponseBean data);
	}

	abstract class Presenter extends BasePresenter<Model, View> {

		public abstract void onSmsFindpwdRequest(String phone);

		public abstract void onLoginFindpwdRequest(String phone,String verifyCode,String password);
	}
}
