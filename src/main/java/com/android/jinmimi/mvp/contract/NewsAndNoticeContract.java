/*
 * Contract for fetching a single news item or notice by id. Both Model calls return a Retrofit
 * call wrapping NewsDetailRetBean, and each has its own View callback, so the View can tell which
 * kind of detail arrived even though the type is shared.
 */
package com.android.jinmimi.mvp.contract;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.NewsDetailRetBean;
import com.android.jinmimi.mvp.BaseModel;
import com.android.jinmimi.mvp.BasePresenter;
import com.android.jinmimi.mvp.BaseView;

import retrofit2.Call;

public interface NewsAndNoticeContract {

	interface Model extends BaseModel {
		Call<BaseResponseBean<NewsDetailRetBean>> onNewsDetailRequest(String id);
        Call<BaseResponseBean<NewsDetailRetBean>> onNoticeDetailRequest(String id);
	}

	interface View extends BaseView {
		void onNewsDetailResponse(NewsDetailRetBean data);
        void onNoticeDetailResponse(NewsDetailRetBean data);
    }

	abstract class Presenter extends BasePresenter<Model, View> {

		public abstract void onNewsDetailRequest(String id);
        public abstract void onNoticeDetailRequest(String id);
    }
}
