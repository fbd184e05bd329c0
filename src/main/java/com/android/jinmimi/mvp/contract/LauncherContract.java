/*
 * Contract for fetching the open-screen picture for a position string: the Model returns a
 * Retrofit call wrapping OpenScreenPicRetBean, the View receives that bean, and the Presenter's
 * abstract request takes the same position.
 */
package com.android.jinmimi.mvp.contract;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.OpenScreenPicRetBean;
import com.android.jinmimi.mvp.BaseModel;
import com.android.jinmimi.mvp.BasePresenter;
import com.android.jinmimi.mvp.BaseView;

import retrofit2.Call;

public interface LauncherContract {

	interface Model extends BaseModel {
		Call<BaseResponseBean<OpenScreenPicRetBean>> onOpenScreenPicRequest(String position);
	}

	interface View extends BaseView {
		void onOpenScreenPicResponse(OpenScreenPicRetBean data);
	}

	abstract class Presenter extends BasePresenter<Model, View> {

		public abstract void onOpenScreenPicRequest(String position);
	}
}
