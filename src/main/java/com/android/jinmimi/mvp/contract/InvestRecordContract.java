/*
 * Contract for the paged invest records of one plan: the Model returns a Retrofit call wrapping a
 * list of InvestRecordBean, the View gets the list, and the Presenter's abstract request takes the
 * same plan id, page and limit strings.
 */
package com.android.jinmimi.mvp.contract;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.InvestRecordBean;
import com.android.jinmimi.mvp.BaseModel;
import com.android.jinmimi.mvp.BasePresenter;
import com.android.jinmimi.mvp.BaseView;

import java.util.List;

import retrofit2.Call;

public interface InvestRecordContract {

	interface Model extends BaseModel {
		Call<BaseResponseBean<List<InvestRecordBean>>> onInvestRecordRequest(String planId, String page, String limit);
	}

	interface View extends BaseView {
		void onInvestRecordResponse(List<InvestRecordBean> data);
	}

	abstract class Presenter extends BasePresenter<Model, View> {

		public abstract void onInvestRecordRequest(String planId, String page, String limit);
	}
}
