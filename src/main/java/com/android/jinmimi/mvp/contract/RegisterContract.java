/*
 * Declares the roles for account registration and for sending an SMS to a phone number. The Model
 * names its methods register and smsRegister, while the presenter uses onRegisterRequest and
 * onSMSRegisterRequest. Registration yields a UserInfoBean payload, and the SMS call returns a
 * plain BaseResponseBean that the View receives whole.
 */
package com.android.jinmimi.mvp.contract;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.mvp.BaseModel;
import com.android.jinmimi.mvp.BasePresenter;
import com.android.jinmimi.mvp.BaseView;

import retrofit2.Call;

public interface RegisterContract {

    interface Model extends BaseModel {

        /**
         * Seven strings whose order must match the presenter's onRegisterRequest. Since all of
         * them are String, swapping two compiles but sends values under the wrong names.
         */
        Call<BaseResponseBean<UserInfoBean>> register(String phone, String password, String code,
                                                      String inviteCode, String packageCode,String equipmentNumber, String macAddress);

        Call<BaseResponseBean> smsRegister(String phone);
    }

    interface View extends BaseView {

        void onRegisterResponse(UserInfoBean userInfoBean);

        void onSMSRegisterResponse(BaseResponseBean baseResponseBean);

    }

    abstract class Presenter extends BasePresenter<Model, View>{
        public abstract void onRegisterRequest(String phone, String password, String code, String inviteCode, String packageCode, String equipmentNumber, String macAddress);
        public abstract void onSMSRegisterRequest(String phone);
    }

}
