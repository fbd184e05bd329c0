/*
 * Declares the roles for changing the login password. The Model call takes a user id, password and
 * passwordNew, and the View receives the plain BaseResponseBean that call returns.
 */
package com.android.jinmimi.mvp.contract;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.mvp.BaseModel;
import com.android.jinmimi.mvp.BasePresenter;
import com.android.jinmimi.mvp.BaseView;

import retrofit2.Call;

public interface UpdateLoginPwdContract {

    interface Model extends BaseModel {

        /**
         * password and passwordNew are adjacent String parameters, so a swap compiles silently;
         * keep the order used by the presenter.
         */
        Call<BaseResponseBean> onUpdatePasswordRequest(String userId, String password, String passwordNew);

    }

    interface View extends BaseView {

        void onUpdatePasswordResponse(BaseResponseBean data);


    }

    abstract class Presenter extends BasePresenter<Model, View>{

        public abstract void onUpdatePasswordRequest(String userId, String password, String passwordNew);

    }

}
