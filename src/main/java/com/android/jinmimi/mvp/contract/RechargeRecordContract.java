/*
 * Declares the roles for a paged list of top-up records. The Model returns a Retrofit Call for one
 * page of RechargeRecordBean items, the View receives that list, and the presenter is typed on
 * both through BasePresenter.
 */
package com.android.jinmimi.mvp.contract;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.RechargeRecordBean;
import com.android.jinmimi.mvp.BaseModel;
import com.android.jinmimi.mvp.BasePresenter;
import com.android.jinmimi.mvp.BaseView;

import java.util.List;

import retrofit2.Call;

public interface RechargeRecordContract {

    interface Model extends BaseModel {

        /**
         * Paging values are strings, and the presenter method takes the same two in the same
         * order.
         */
        Call<BaseResponseBean<List<RechargeRecordBean>>> onRechargeRecordRequest(String pageIndex, String pageSize);
    }

    interface View extends BaseView {

        void onRechargeRecordResponse(List<RechargeRecordBean> list);
    }

    abstract class Presenter extends BasePresenter<Model, View>{

        public abstract void onRechargeRecordRequest(String pageIndex, String pageSize);

    }

}
