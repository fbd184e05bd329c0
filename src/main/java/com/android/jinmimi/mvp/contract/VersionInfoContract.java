/*
 * Declares the roles for an update check that takes no arguments. The Model returns a Retrofit
 * Call wrapping UpdateCheckRetBean, and the View callback takes that bean.
 */
package com.android.jinmimi.mvp.contract;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.UpdateCheckRetBean;
import com.android.jinmimi.mvp.BaseModel;
import com.android.jinmimi.mvp.BasePresenter;
import com.android.jinmimi.mvp.BaseView;

import retrofit2.Call;

public interface VersionInfoContract {

    interface Model extends BaseModel {

        /**
         * The returned Call is only built here; Retrofit runs it when it is executed or enqueued.
         */
        Call<BaseResponseBean<UpdateCheckRetBean>> onUpdateCheckRequest();

    }

    interface View extends BaseView {

        void onUpdateCheckResponse(UpdateCheckRetBean data);


    }

    abstract class Presenter extends BasePresenter<Model, View>{

        public abstract void onUpdateCheckRequest();

    }

}
