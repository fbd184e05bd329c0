/*
 * Contract for a paged information list whose View callback takes a list of PlateformNoticeBean,
 * the same item type HomeContract uses for news and notices.
 */
package com.android.jinmimi.mvp.contract;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.PlateformNoticeBean;
import com.android.jinmimi.mvp.BaseModel;
import com.android.jinmimi.mvp.BasePresenter;
import com.android.jinmimi.mvp.BaseView;

import java.util.List;

import retrofit2.Call;

public interface LZTInformaitionContract {

	interface Model extends BaseModel {
		/**
		 * The response type is a raw BaseResponseBean, so its payload carries no generic type.
		 */
		Call<BaseResponseBean> onLZTInformaitionRequest(String page, String pageSize );
	}

	interface View extends BaseView {
		void onLZTInformaitionResponse(List<PlateformNoticeBean> data);
	}

	abstract class Presenter extends BasePresenter<Model, View> {

		public abstract void onLZTInformaitionRequest(String page, String pageSize );
	}
}
