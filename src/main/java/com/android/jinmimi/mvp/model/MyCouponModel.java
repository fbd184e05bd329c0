/*
 * Builds the Retrofit calls for coupons usable on a given plan and amount, and for the user's
 * coupons filtered by status.
 */
package com.android.jinmimi.mvp.model;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.MyCouponBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.contract.MyCouponContract;
import com.android.jinmimi.util.UserInfoUtil;

import java.util.List;

import retrofit2.Call;

public class MyCouponModel implements MyCouponContract.Model {
    @Override
    public Call<BaseResponseBean<List<MyCouponBean>>> onCanUseCouponRequest(String userId, int type, int page, int limit, int amount, String planId) {
        // The argument order differs from this method's: planId moves up to second place, right
        // after userId, before type, page, limit and amount.
        return RetrofitHttp.getInstance().getApiService().canusevouchers(userId, planId, type, page, limit, amount,
                UserInfoUtil.getUserInfo().getFrom(), UserInfoUtil.getUserInfo().getVersionCode() + "", UserInfoUtil.getUserInfo().getToken());
    }


    @Override
    public Call<BaseResponseBean<List<MyCouponBean>>> onMyCouponRequest(String userId, int type, int page, int limit, int status) {
        // The five arguments keep their order; type, paging and status are ints here, unlike the
        // String paging of the other models.
        return RetrofitHttp.getInstance().getApiService().vouchers(userId, type, page, limit, status,
                UserInfoUtil.getUserInfo().getFrom(), UserInfoUtil.getUserInfo().getVersionCode() + "", UserInfoUtil.getUserInfo().getToken());
    }
}
