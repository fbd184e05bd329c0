/*
 * Declares the roles for a settings screen that loads user info and logs the user out. The View
 * receives SettingUserInfoRetBean, which is the payload type in the info call's BaseResponseBean.
 * For logout, the View is handed the whole BaseResponseBean.
 */
package com.android.jinmimi.mvp.contract;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.SettingUserInfoRetBean;
import com.android.jinmimi.mvp.BaseModel;
import com.android.jinmimi.mvp.BasePresenter;
import com.android.jinmimi.mvp.BaseView;

import retrofit2.Call;

public interface SettingContract {

    interface Model extends BaseModel {

        Call<BaseResponseBean<SettingUserInfoRetBean>> onUserInfoRequest();

        Call<BaseResponseBean> onUserLogoutRequest();

    }

    interface View extends BaseView {

        void onUserInfoResponse(SettingUserInfoRetBean data);

        void onUserLogoutResponse(BaseResponseBean baseResponseBean);


    }

    abstract class Presenter extends BasePresenter<Model, View>{

        public abstract void onUserInfoRequest();

        public abstract void onUserLogoutRequest();

    }

}
