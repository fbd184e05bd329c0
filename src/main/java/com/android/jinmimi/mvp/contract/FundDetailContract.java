/*
 * Contract for a user's paged fund details within a date range: the Model's Retrofit call wraps a
 * list of FundDetailBean in BaseResponseBean, the View receives the list, and the Presenter's
 * abstract request takes the same five string arguments, page and limit included. Dates pass as
 * strings, so their format is set by the caller.
 */
package com.android.jinmimi.mvp.contract;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.FundDetailBean;
import com.android.jinmimi.mvp.BaseModel;
import com.android.jinmimi.mvp.BasePresenter;
import com.android.jinmimi.mvp.BaseView;

import java.util.List;

import retrofit2.Call;

public interface FundDetailContract {

	interface Model extends BaseModel {
		Call<BaseResponseBean<List<FundDetailBean>>> onFundDetailRequest(String userId, String page, String limit, String startDate, String endDate);
	}

	interface View extends BaseView {
		void onFundDetailResponse(List<FundDetailBean> data);
	}

	abstract class Presenter extends BasePresenter<Model, View> {

		public abstract void onFundDetailRequest(String userId, String page, String limit, String startDate, String endDate);
	}
}
