/*
 * Declares the roles for a withdrawal screen with four requests: submitting a withdrawal, loading
 * account info for a user id, listing bound bank cards, and looking up the fee for an amount. Each
 * Model method pairs with one presenter method and one View callback. The fee trio uses its own
 * naming: onWithDrawFeeModel, onWithDrawFeePresenter and onWithDrawFeeView. The withdrawal call
 * returns a plain BaseResponseBean, while the other three carry typed payloads.
 */
package com.android.jinmimi.mvp.contract;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.AccountInfoRetBean;
import com.android.jinmimi.bean.BindBandCardInfoBean;
import com.android.jinmimi.bean.WithDrawlFeeBean;
import com.android.jinmimi.mvp.BaseModel;
import com.android.jinmimi.mvp.BasePresenter;
import com.android.jinmimi.mvp.BaseView;

import java.util.List;

import retrofit2.Call;

public interface WithDrawContract {

    interface Model extends BaseModel {
        /**
         * The money and the trade password are both strings in this order, as in the presenter's
         * onWithDrawRequest.
         */
        Call<BaseResponseBean> onWithDrawRequest(String tradePassword, String money);
        Call<BaseResponseBean<AccountInfoRetBean>> onAccountInfoRequest(String userId);
        Call<BaseResponseBean<List<BindBandCardInfoBean>>> onBankCardRequest();
        /**
         * The amount is a string, and the View receives the WithDrawlFeeBean payload through
         * onWithDrawFeeView.
         */
        Call<BaseResponseBean<WithDrawlFeeBean>> onWithDrawFeeModel(String amount);


    }

    interface View extends BaseView {
        void onWithDrawResponse(BaseResponseBean data);
        void onAccountInfoResponse(AccountInfoRetBean accountInfoBean);
        void onBankCardResponse(List<BindBandCardInfoBean> data);
        void onWithDrawFeeView(WithDrawlFeeBean bean);



    }

    abstract class Presenter extends BasePresenter<Model, View>{

        /**
         * 提现
         * @param tradePassword
         * @param money
         */
        public abstract void onWithDrawRequest(String tradePassword, String money);
        /**
         *获取账户信息
         */
        public abstract void onAccountInfoRequest(String userId);
        /**
         *获取银行卡
         */
        public abstract void onBankCardRequest();
        /**
         * 提现手续费
         */
        public abstract void onWithDrawFeePresenter(String amount);
    }

}
