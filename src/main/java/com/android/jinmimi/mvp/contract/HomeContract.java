/*
 * Contract behind five separate home-screen loads: banners, news, platform notices, plans by type,
 * and a second plan list. Each Model method returns a Retrofit call wrapping a list in
 * BaseResponseBean, and each has a matching View callback taking the bare list and a Presenter
 * abstract method with the same arguments. News and notices share the PlateformNoticeBean item
 * type, and both plan requests share FmInvestmentBean.
 */
package com.android.jinmimi.mvp.contract;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.BannerBean;
import com.android.jinmimi.bean.FmInvestmentBean;
import com.android.jinmimi.bean.PlateformNoticeBean;
import com.android.jinmimi.mvp.BaseModel;
import com.android.jinmimi.mvp.BasePresenter;
import com.android.jinmimi.mvp.BaseView;

import java.util.List;

import retrofit2.Call;

public interface HomeContract {

	interface Model extends BaseModel {
		Call<BaseResponseBean<List<BannerBean>>> onBannerListRequest();

		Call<BaseResponseBean<List<PlateformNoticeBean>>> onNewsListRequest(String page, String pageSize);

		Call<BaseResponseBean<List<PlateformNoticeBean>>> onPlateformNoticeRequest(String page, String pageSize);

		/**
		 * Same signature and result type as FmInvestmentContract's Model request.
		 */
		Call<BaseResponseBean<List<FmInvestmentBean>>> onPlansRequest(String type, String page, String limit);

		/**
		 * Unlike onPlansRequest, this takes no type argument and names its paging arguments page
		 * and pageSize.
		 */
		Call<BaseResponseBean<List<FmInvestmentBean>>> onPlanNotNewRequest(String page, String pageSize);
	}

	interface View extends BaseView {
		void onBannerListResponse(List<BannerBean> data);

		void onNewsListResponse(List<PlateformNoticeBean> data);

		void onPlateformNoticeResponse(List<PlateformNoticeBean> data);

		void onPlansResponse(List<FmInvestmentBean> data);

		void onPlanNotNewResponse(List<FmInvestmentBean> data);
	}

	abstract class Presenter extends BasePresenter<Model, View> {

		public abstract void onBannerListRequest();

		public abstract void onNewsListRequest(String page, String pageSize);

		public abstract void onPlateformNoticeRequest(String page, String pageSize);

		public abstract void onPlansRequest(String type, String page, String limit);

		public abstract void onPlanNotNewRequest(String page, String pageSize);
	}
}
