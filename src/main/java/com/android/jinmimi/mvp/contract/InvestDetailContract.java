/*
 * Contract for loading one investment's detail by id: the Model returns a Retrofit call wrapping
 * InvestDetailRetBean, the View receives that bean, and the Presenter's abstract request takes the
 * same id. InvestProjectDetailContract declares the same request with the same types.
 */
package com.android.jinmimi.mvp.contract;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.InvestDetailRetBean;
import com.android.jinmimi.mvp.BaseModel;
import com.android.jinmimi.mvp.BasePresenter;
import com.android.jinmimi.mvp.BaseView;

import retrofit2.Call;

public interface InvestDetailContract {

    interface Model extends BaseModel {
        Call<BaseResponseBean<InvestDetailRetBean>> onInvestDetailRequest(String id);
    }

    interface View extends BaseView {
        void onInvestDetailResponse(InvestDetailRetBean data);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void onInvestDetailRequest(String id);
    }
}
