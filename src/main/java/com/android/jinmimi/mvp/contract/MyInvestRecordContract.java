/*
 * Contract for a user's paged invest records filtered by state and a date range: the Model returns
 * a Retrofit call wrapping a list of MyInvestRecordBean, the View gets the list, and the
 * Presenter's request repeats the same six string arguments in the same order.
 */
package com.android.jinmimi.mvp.contract;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.MyInvestRecordBean;
import com.android.jinmimi.mvp.BaseModel;
import com.android.jinmimi.mvp.BasePresenter;
import com.android.jinmimi.mvp.BaseView;

import java.util.List;

import retrofit2.Call;

public interface MyInvestRecordContract {

	interface Model extends BaseModel {
		/**
		 * CollectionPlanContract's plan request has the same six-argument shape, with status in
		 * place of state.
		 */
		Call<BaseResponseBean<List<MyInvestRecordBean>>> onMyInvestRecordRequest(String userId, String page, String limit, String state, String startDate, String endDate);
	}

	interface View extends BaseView {
		void onMyInvestRecordResponse(List<MyInvestRecordBean> data);
	}

	abstract class Presenter extends BasePresenter<Model, View> {

		public abstract void onMyInvestRecordRequest(String userId, String page, String limit, String state, String startDate, String endDate);
	}
}
