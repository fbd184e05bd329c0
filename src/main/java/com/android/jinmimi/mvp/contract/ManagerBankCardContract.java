/*
 * Contract for listing bound bank cards with one parameterless request: the Model returns a
 * Retrofit call wrapping a list of BindBandCardInfoBean, the View receives that list, and the
 * Presenter declares the matching abstract request.
 */
package com.android.jinmimi.mvp.contract;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.BindBandCardInfoBean;
import com.android.jinmimi.mvp.BaseModel;
import com.android.jinmimi.mvp.BasePresenter;
import com.android.jinmimi.mvp.BaseView;

import java.util.List;

import retrofit2.Call;

public interface ManagerBankCardContract {

	interface Model extends BaseModel {

        Call<BaseResponseBean<List<BindBandCardInfoBean>>> onManagerBankCardRequest();
	}

	interface View extends BaseView {

        void onManagerBankCardResponse(List<BindBandCardInfoBean> data);
	}

	abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void onManagerBankCardRequest();
	}
}
