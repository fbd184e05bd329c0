/*
 * Contract for a prize wheel with four parameterless requests: all prizes, whether a chance
 * remains, a draw, and a prize. Unlike the other contracts, each Model call is typed with the bean
 * directly rather than through BaseResponseBean, and each View callback takes that same bean type.
 */
package com.android.jinmimi.mvp.contract;

import com.android.jinmimi.bean.AllPrizeBean;
import com.android.jinmimi.bean.HasChanceBean;
import com.android.jinmimi.bean.LuckDrawBean;
import com.android.jinmimi.bean.PrizeBean;
import com.android.jinmimi.mvp.BaseModel;
import com.android.jinmimi.mvp.BasePresenter;
import com.android.jinmimi.mvp.BaseView;

import retrofit2.Call;

public interface LuckPanContract {
    interface Model extends BaseModel{
        Call<AllPrizeBean> getAllPrizeRequest();
        Call<HasChanceBean>isHasChanceRequest();
        Call<LuckDrawBean> getLuckDrawRequest();
        Call<PrizeBean> getPrizeRequest();

    }
    interface View extends BaseView{
        void getAllPrizeResponse(AllPrizeBean data);
        void isHasChanceResponse(HasChanceBean data);
        void getLuckDrawResponse(LuckDrawBean data);
        void getPrizeResponse(PrizeBean data);
    }
    /**
     * Each abstract method pairs by name with a Model call and a View callback, as
     * getLuckDrawRequest does with getLuckDrawResponse.
     */
    abstract class Presenter extends BasePresenter<Model, View>{
        public abstract void getAllPrizeRequest();
        public abstract void isHasChanceRequest();
        public abstract void getLuckDrawRequest();
        public abstract void getPrizeRequest();

    }
}
