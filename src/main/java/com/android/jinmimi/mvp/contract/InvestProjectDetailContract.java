/*
 * Contract for the invest screen, with three requests: the investment submission itself, account
 * info for a user, and plan detail by id. Submission and detail both return InvestDetailRetBean
 * and account info returns AccountInfoRetBean, each wrapped in BaseResponseBean by a Retrofit
 * call. The Presenter repeats each Model signature so arguments can pass straight through.
 */
package com.android.jinmimi.mvp.contract;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.AccountInfoRetBean;
import com.android.jinmimi.bean.InvestDetailRetBean;
import com.android.jinmimi.mvp.BaseModel;
import com.android.jinmimi.mvp.BasePresenter;
import com.android.jinmimi.mvp.BaseView;

import retrofit2.Call;

public interface InvestProjectDetailContract {

	interface Model extends BaseModel {
		/**
		 * Money is the only int; every bonus, promotion and password value is a String, so the
		 * order of the ten arguments must match between Presenter and Model, because swapping two
		 * Strings would still compile.
		 */
		Call<BaseResponseBean<InvestDetailRetBean>> onInvestProjectDetailRequest(String planId, String userId, int money, String bonusId, String activityBonusId, String promotionId, String v51BonusId, String v511promotionId, String transactionPassword, String fmtransactionPassword);
        Call<BaseResponseBean<AccountInfoRetBean>> onAccountInfoRequest(String userId);
        Call<BaseResponseBean<InvestDetailRetBean>> onInvestDetailRequest(String id);
	}

	interface View extends BaseView {
		void onInvestProjectDetailResponse(InvestDetailRetBean data);
        void onAccountInfoResponse(AccountInfoRetBean data);
        void onInvestDetailResponse(InvestDetailRetBean data);
    }

	abstract class Presenter extends BasePresenter<Model, View> {

		public abstract void onInvestProjectDetailRequest(String planId, String userId, int money, String bonusId, String activityBonusId, String promotionId, String v51BonusId, String v511promotionId, String transactionPassword, String fmtransactionPassword);

        public abstract void onAccountInfoRequest(String userId);

        public abstract void onInvestDetailRequest(String id);

    }
}
