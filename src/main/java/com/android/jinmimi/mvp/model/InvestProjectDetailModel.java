/*
 * Builds the Retrofit calls of a plan's join flow: loading the plan, loading the account, and
 * submitting the join with an amount, several bonus and promotion ids and two transaction
 * passwords. The methods keep no state; the caller runs the Calls in whatever order it needs.
 */
package com.android.jinmimi.mvp.model;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.AccountInfoRetBean;
import com.android.jinmimi.bean.InvestDetailRetBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.contract.InvestProjectDetailContract;
import com.android.jinmimi.util.UserInfoUtil;

import retrofit2.Call;

public class InvestProjectDetailModel implements InvestProjectDetailContract.Model {
    @Override
    public Call<BaseResponseBean<InvestDetailRetBean>> onInvestDetailRequest(String planId) {
        UserInfoBean userInfoBean = UserInfoUtil.getUserInfo();
        return RetrofitHttp.getInstance().getApiService()
                .plandetail(planId, userInfoBean.getFrom(), userInfoBean.getVersionCode() + "", userInfoBean.getToken());
    }

    @Override
    public Call<BaseResponseBean<InvestDetailRetBean>> onInvestProjectDetailRequest(String planId, String userId, int money, String bonusId, String activityBonusId, String promotionId, String v51BonusId, String v511promotionId, String transactionPassword, String fmtransactionPassword) {
        // All ten caller arguments go through in their declared order; money is the only int, and
        // no argument is checked here.
        return RetrofitHttp.getInstance().getApiService().planJoin(planId, userId, money, bonusId, activityBonusId,
                promotionId, v51BonusId, v511promotionId, transactionPassword, fmtransactionPassword,
                UserInfoUtil.getUserInfo().getFrom(), UserInfoUtil.getUserInfo().getVersionCode() + "", UserInfoUtil.getUserInfo().getToken());
    }

    @Override
    public Call<BaseResponseBean<AccountInfoRetBean>> onAccountInfoRequest(String userId) {
        // The userId parameter is not used; the id sent is the one in the stored user info.
        return RetrofitHttp.getInstance().getApiService().accountInfo(UserInfoUtil.getUserInfo().getUserId() + "", UserInfoUtil.getUserInfo().getFrom(), UserInfoUtil.getUserInfo().getVersionCode() + "", UserInfoUtil.getUserInfo().getToken());
    }
}
