/*
 * Declares the roles for binding a bank card under a real name and for fetching real-name data.
 * The bind call returns a BaseResponseBean with no typed payload, and the View receives that whole
 * bean. The real-name call returns RealNameBean directly, with no BaseResponseBean around it.
 */
package com.android.jinmimi.mvp.contract;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.RealNameBean;
import com.android.jinmimi.mvp.BaseModel;
import com.android.jinmimi.mvp.BasePresenter;
import com.android.jinmimi.mvp.BaseView;

import retrofit2.Call;

public interface RealNameAuthContract {

    interface Model extends BaseModel {
        /**
         * Eight strings in a fixed order, matched by the presenter's onBankCardBindRequest.
         * Because every argument is a String, swapping two compiles without error but sends values
         * under the wrong names.
         */
        Call<BaseResponseBean> onBankCardBindRequest(String name, String idCardNo, String bankName, String bankCardNo,
                                                            String bankCode, String province, String city, String area);
        Call<RealNameBean> getRealNameRequest();
    }

    interface View extends BaseView {
        void addBankCardBindResponse(BaseResponseBean data);
        void getRealNameResponse(RealNameBean realNameBean);



    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void onBankCardBindRequest(String name, String idCardNo, String bankName, String bankCardNo,
                                                   String bankCode, String province, String city, String area);
        public abstract void onGetRealNameRequest();

    }

}
