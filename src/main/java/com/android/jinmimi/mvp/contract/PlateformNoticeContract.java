/*
 * Declares the model, view and presenter roles for two paged list requests that share one item
 * type, PlateformNoticeBean. The presenter is typed on this Model and View through BasePresenter.
 * Each Model method returns a Retrofit Call, which runs only when executed or enqueued. Each View
 * callback takes the list type carried inside that Call's BaseResponseBean.
 */
package com.android.jinmimi.mvp.contract;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.PlateformNoticeBean;
import com.android.jinmimi.mvp.BaseModel;
import com.android.jinmimi.mvp.BasePresenter;
import com.android.jinmimi.mvp.BaseView;

import java.util.List;

import retrofit2.Call;

public interface PlateformNoticeContract {

    interface Model extends BaseModel {
        /**
         * Page index and size travel as strings. The presenter method of the same name takes them
         * in the same order.
         */
        Call<BaseResponseBean<List<PlateformNoticeBean>>> onPlateformNoticeRequest(String pageIndex, String pageSize);
        Call<BaseResponseBean<List<PlateformNoticeBean>>> onLZTInformaitionRequest(String pageIndex, String pageSize);
    }

    interface View extends BaseView {

        void onPlateformNoticeResponse(List<PlateformNoticeBean> list);
        void onLZTInformaitionResponse(List<PlateformNoticeBean> list);
    }

    abstract class Presenter extends BasePresenter<Model, View>{
        public abstract void onPlateformNoticeRequest(String pageIndex, String pageSize);
        public abstract void onLZTInformaitionRequest(String pageIndex, String pageSize);

    }
}
