/*
 * Contract for a paged investment list filtered by a type string: the Model yields a Retrofit call
 * wrapping a list of FmInvestmentBean, the View gets that list, and the Presenter exposes one
 * abstract request with the same type, page and limit. HomeContract's onPlansRequest has the same
 * signature and result type.
 */
package com.android.jinmimi.mvp.contract;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.FmInvestmentBean;
import com.android.jinmimi.mvp.BaseModel;
import com.android.jinmimi.mvp.BasePresenter;
import com.android.jinmimi.mvp.BaseView;

import java.util.List;

import retrofit2.Call;

public interface FmInvestmentContract {

	interface Model extends BaseModel {
		Call<BaseResponseBean<List<FmInvestmentBean>>> onFmInvestmentRequest(String type, String page, String limit);
	}

	interface View extends BaseView {
		void onFmInvestmentResponse(List<FmInvestmentBean> data);
	}

	abstract class Presenter extends BasePresenter<Model, View> {

		public abstract void onFmInvestmentRequest(String type, String page, String limit);
	}
}
