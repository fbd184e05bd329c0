/*
 * Ties together the model, view and presenter for collection plans, with two requests: a totals
 * summary and a paged plan list filtered by status and a date range. The Model returns Retrofit
 * calls wrapping each payload in BaseResponseBean, the View receives the bare payload types, and
 * the Presenter's abstract methods repeat the Model's parameters so an implementation can pass
 * them straight through.
 */
package com.android.jinmimi.mvp.contract;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.CollectionPlanBean;
import com.android.jinmimi.bean.TotalDataRetBean;
import com.android.jinmimi.mvp.BaseModel;
import com.android.jinmimi.mvp.BasePresenter;
import com.android.jinmimi.mvp.BaseView;

import java.util.List;

import retrofit2.Call;

public interface CollectionPlanContract {

	interface Model extends BaseModel {
		Call<BaseResponseBean<TotalDataRetBean>> onTotalDataRequest();
        /**
         * All six arguments are Strings, so a swapped pair between Presenter and Model would still
         * compile.
         */
        Call<BaseResponseBean<List<CollectionPlanBean>>> onCollectionPlansRequest(String userId, String page, String limit, String status, String startDate, String endDate);
	}

	interface View extends BaseView {
		void onTotalDataResponse(TotalDataRetBean data);
        void onCollectionPlansResponse(List<CollectionPlanBean> data);
	}

	abstract class Presenter extends BasePresenter<Model, View> {

		public abstract void onTotalDataRequest();

        public abstract void onCollectionPlansRequest(String userId, String page, String limit, String status, String startDate, String endDate);
	}
}
