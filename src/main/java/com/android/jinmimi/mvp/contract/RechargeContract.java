/*
 * Declares the roles for topping up an account and listing the user's bound bank cards. Both Model
 * methods return Retrofit Calls wrapping a typed BaseResponseBean. Each View callback takes that
 * inner payload: RechargeRetBean for the top-up, and a BindBandCardInfoBean list for the cards.
 */
package com.android.jinmimi.mvp.contract;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.BindBandCardInfoBean;
import com.android.jinmimi.bean.RechargeRetBean;
import com.android.jinmimi.mvp.BaseModel;
import com.android.jinmimi.mvp.BasePresenter;
import com.android.jinmimi.mvp.BaseView;

import java.util.List;

import retrofit2.Call;

public interface RechargeContract {

    interface Model extends BaseModel {

        /**
         * The amount is passed as a string, so no numeric parsing or rounding happens at this
         * interface.
         */
        Call<BaseResponseBean<RechargeRetBean>> onRechargeRequest(String tradePassword, String money);

        /**
         * Takes no arguments; the user is not identified anywhere in this signature.
         */
        Call<BaseResponseBean<List<BindBandCardInfoBean>>> onBankCardRequest();

    }

    interface View extends BaseView {

        void onRechargeResponse(RechargeRetBean data);

        void onBankCardResponse(List<BindBandCardInfoBean> data);


    }

    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * 充值
         *
         * @param tradePassword
         * @param money
         */
        public abstract void onRechargeRequest(String tradePassword, String money);
        /**
         * 获取银行卡
         */
        public abstract void onBankCardRequest();


    }

}
