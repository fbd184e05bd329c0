/*
 * Declares the roles for a paged list of withdrawal records. The Model returns a Retrofit Call for
 * one page of WithDrawalsRecordBean items, and the View receives that list.
 */
package com.android.jinmimi.mvp.contract;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.WithDrawalsRecordBean;
import com.android.jinmimi.mvp.BaseModel;
import com.android.jinmimi.mvp.BasePresenter;
import com.android.jinmimi.mvp.BaseView;

import java.util.List;

import retrofit2.Call;

public interface WithDrawalsRecordContract {
    interface Model extends BaseModel {

        /**
         * The first paging value is named page here, and both values are strings, as in the
         * recharge record contract.
         */
        Call<BaseResponseBean<List<WithDrawalsRecordBean>>> onWithDrawalsRecordRequest(String page, String pageSize);
    }

    interface View extends BaseView {

        void onWithDrawalsRecordResponse(List<WithDrawalsRecordBean> list);
    }

    abstract class Presenter extends BasePresenter<Model, View>{

        public abstract void onWithDrawalsRecordRequest(String page, String pageSize);

    }

}
