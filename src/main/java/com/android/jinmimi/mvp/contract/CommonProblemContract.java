/*
 * Contract for fetching a paged help list: the Model returns a Retrofit call with a
 * BaseResponseBean around a list of HelpListBean, the View takes that list, and the Presenter's
 * single abstract request takes the same page and page-size strings.
 */
package com.android.jinmimi.mvp.contract;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.HelpListBean;
import com.android.jinmimi.mvp.BaseModel;
import com.android.jinmimi.mvp.BasePresenter;
import com.android.jinmimi.mvp.BaseView;

import java.util.List;

import retrofit2.Call;

public interface CommonProblemContract {

	interface Model extends BaseModel {
		Call<BaseResponseBean<List<HelpListBean>>> onHelpListRequest(String page, String pageSize);
	}

	interface View extends BaseView {
		void onHelpListResponse(List<HelpListBean> data);
	}

	abstract class Presenter extends BasePresenter<Model, View> {

		public abstract void onHelpListRequest(String page, String pageSize);

	}
}
