/*
 * Declares the roles for a phone-number step whose single Model call returns a
 * RegistOrLoginRetBean inside a BaseResponseBean. The View callback takes only that inner bean.
 */
package com.android.jinmimi.mvp.contract;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.RegistOrLoginRetBean;
import com.android.jinmimi.mvp.BaseModel;
import com.android.jinmimi.mvp.BasePresenter;
import com.android.jinmimi.mvp.BaseView;

import retrofit2.Call;

public interface RegistOrLoginContract {

    interface Model extends BaseModel {

        /**
         * Only the phone number is sent; no password appears in this signature.
         */
        Call<BaseResponseBean<RegistOrLoginRetBean>> onLoginRequest(String phone);

    }

    interface View extends BaseView {

        void onLoginResponse(RegistOrLoginRetBean data);


    }

    abstract class Presenter extends BasePresenter<Model, View>{

        public abstract void onLoginRequest(String phone);

    }

}
