/*
 * Declares the roles for fetching the bank cards offered for selection, as BankCardItem entries.
 * This is a different item type from the BindBandCardInfoBean list used by the recharge and
 * withdrawal contracts.
 */
package com.android.jinmimi.mvp.contract;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.BankCardItem;
import com.android.jinmimi.mvp.BaseModel;
import com.android.jinmimi.mvp.BasePresenter;
import com.android.jinmimi.mvp.BaseView;

import java.util.List;

import retrofit2.Call;

public interface SelectBankCardContract {

    interface Model extends BaseModel {

        /**
         * The View's onSelectBankCardResponse receives the list type carried in this Call's
         * BaseResponseBean.
         */
        Call<BaseResponseBean<List<BankCardItem>>> onSelectBankCardRequest();

    }

    interface View extends BaseView {

        void onSelectBankCardResponse(List<BankCardItem> list);


    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void onSelectBankCardRequest();

    }

}
