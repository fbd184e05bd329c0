/*
 * Contract for coupons with two list requests: a user's coupons filtered by type and status, and
 * coupons usable for a given amount and plan. Both return a Retrofit call wrapping a list of
 * MyCouponBean, and each has a matching View callback and Presenter method.
 */
package com.android.jinmimi.mvp.contract;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.MyCouponBean;
import com.android.jinmimi.mvp.BaseModel;
import com.android.jinmimi.mvp.BasePresenter;
import com.android.jinmimi.mvp.BaseView;

import java.util.List;

import retrofit2.Call;

public interface MyCouponContract {

	interface Model extends BaseModel {
		/**
		 * Unlike most contracts here, type, page, limit and status are ints rather than strings.
		 */
		Call<BaseResponseBean<List<MyCouponBean>>> onMyCouponRequest(String userId, int type, int page, int limit, int status);
        Call<BaseResponseBean<List<MyCouponBean>>> onCanUseCouponRequest(String userId, int type, int page, int limit, int amount, String planId);
	}

	interface View extends BaseView {
		void onMyCouponResponse(List<MyCouponBean> data);
        void onCanUseCouponResponse(List<MyCouponBean> data);
    }

	abstract class Presenter extends BasePresenter<Model, View> {

		public abstract void onMyCouponRequest(String userId, int type, int page, int limit, int status);
        public abstract void onCanUseCouponRequest(String userId, int type, int page, int limit, int amount, String planId);
    }
}
