/*
 * Declares the roles for setting a trade password. One Model call requests an SMS, and the other
 * submits the password with a user id and an identify code. Both return a plain BaseResponseBean,
 * which the View receives whole.
 */
package com.android.jinmimi.mvp.contract;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.mvp.BaseModel;
import com.android.jinmimi.mvp.BasePresenter;
import com.android.jinmimi.mvp.BaseView;

import retrofit2.Call;

public interface SetPayPwdContract {

    interface Model extends BaseModel {
        Call<BaseResponseBean> onSmsTradeRequest();
        /**
         * The argument order here matches the presenter's onPaypwdRequest, and all three are
         * strings.
         */
        Call<BaseResponseBean> onPaypwdRequest(String userId, String paypwd, String identifyCode);
    }

    interface View extends BaseView {
        void onSmsTradeResponse(BaseResponseBean data);
        void onPaypwdResponse(BaseResponseBean data);

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void onSmsTradeRequest();
        public abstract void onPaypwdRequest(String userId, String paypwd, String identifyCode);

    }

}
