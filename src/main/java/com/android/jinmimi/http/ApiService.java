package com.android.jinmimi.http;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.AccountInfoRetBean;
import com.android.jinmimi.bean.AllPrizeBean;
import com.android.jinmimi.bean.BankCardItem;
import com.android.jinmimi.bean.BannerBean;
import com.android.jinmimi.bean.BindBandCardInfoBean;
import com.android.jinmimi.bean.CollectionPlanBean;
import com.android.jinmimi.bean.FmInvestmentBean;
import com.android.jinmimi.bean.FundDetailBean;
import com.android.jinmimi.bean.HasChanceBean;
import com.android.jinmimi.bean.HelpListBean;
import com.android.jinmimi.bean.InvestDetailRetBean;
import com.android.jinmimi.bean.InvestRecordBean;
import com.android.jinmimi.bean.InvitFriendRetBean;
import com.android.jinmimi.bean.LoginRetBean;
import com.android.jinmimi.bean.LuckDrawBean;
import com.android.jinmimi.bean.MyCouponBean;
import com.android.jinmimi.bean.MyInvestRecordBean;
import com.android.jinmimi.bean.NewsDetailRetBean;
import com.android.jinmimi.bean.OpenScreenPicRetBean;
import com.android.jinmimi.bean.PlateformNoticeBean;
import com.android.jinmimi.bean.PrizeBean;
import com.android.jinmimi.bean.RealNameBean;
import com.android.jinmimi.bean.RechargeRecordBean;
import com.android.jinmimi.bean.RechargeRetBean;
import com.android.jinmimi.bean.RegistOrLoginRetBean;
import com.android.jinmimi.bean.SettingUserInfoRetBean;
import com.android.jinmimi.bean.TotalDataRetBean;
import com.android.jinmimi.bean.UpdateCheckRetBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.bean.WithDrawalsRecordBean;
import com.android.jinmimi.bean.WithDrawlFeeBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 所有接口：POST 表单，路径即方法名
 */
public interface ApiService {

    // ---------------- 启动、首页 ----------------

    //开屏图片
    @FormUrlEncoded
    @POST("openScreenPic")
    Call<BaseResponseBean<OpenScreenPicRetBean>> openScreenPic(@Field("position") String position, @Field("from") String from,
                                                               @Field("versionCode") String versionCode);

    //版本更新检查
    @FormUrlEncoded
    @POST("updateCheck")
    Call<BaseResponseBean<UpdateCheckRetBean>> updateCheck(@Field("from") String from, @Field("versionCode") String versionCode);

    //头条激活统计
    @FormUrlEncoded
    @POST("toutiaoActivate")
    Call<BaseResponseBean> toutiaoActivate(@Field("muid") String muid, @Field("idfa") String idfa, @Field("from") String from,
                                           @Field("versionCode") String versionCode);

    //轮播图
    @FormUrlEncoded
    @POST("bannerList")
    Call<BaseResponseBean<List<BannerBean>>> bannerList(@Field("position") String position, @Field("from") String from,
                                                        @Field("versionCode") String versionCode);

    //资讯列表
    @FormUrlEncoded
    @POST("newsList")
    Call<BaseResponseBean<List<PlateformNoticeBean>>> newsList(@Field("page") String page, @Field("limit") String limit,
                                                               @Field("from") String from, @Field("versionCode") String versionCode,
                                                               @Field("token") String token);

    //公告列表
    @FormUrlEncoded
    @POST("noticeList")
    Call<BaseResponseBean<List<PlateformNoticeBean>>> noticeList(@Field("page") String page, @Field("limit") String limit,
                                                                 @Field("from") String from, @Field("versionCode") String versionCode,
                                                                 @Field("token") String token);

    //资讯详情
    @FormUrlEncoded
    @POST("newsDetails")
    Call<BaseResponseBean<NewsDetailRetBean>> newsDetails(@Field("id") String id, @Field("from") String from,
                                                          @Field("versionCode") String versionCode, @Field("token") String token);

    //公告详情
    @FormUrlEncoded
    @POST("noticeDetails")
    Call<BaseResponseBean<NewsDetailRetBean>> noticeDetails(@Field("id") String id, @Field("from") String from,
                                                            @Field("versionCode") String versionCode, @Field("token") String token);

    //常见问题
    @FormUrlEncoded
    @POST("helpList")
    Call<BaseResponseBean<List<HelpListBean>>> helpList(@Field("page") String page, @Field("limit") String limit,
                                                        @Field("from") String from, @Field("versionCode") String versionCode);

    //邀请好友
    @FormUrlEncoded
    @POST("invitFriend")
    Call<BaseResponseBean<InvitFriendRetBean>> invitFriend(@Field("from") String from, @Field("versionCode") String versionCode);

    // ---------------- 投资 ----------------

    //计划列表
    @FormUrlEncoded
    @POST("plans")
    Call<BaseResponseBean<List<FmInvestmentBean>>> plans(@Field("type") String type, @Field("page") String page,
                                                         @Field("limit") String limit, @Field("from") String from,
                                                         @Field("versionCode") String versionCode, @Field("token") String token);

    //非新手计划
    @FormUrlEncoded
    @POST("planNotNew")
    Call<BaseResponseBean<List<FmInvestmentBean>>> planNotNew(@Field("page") String page, @Field("limit") String limit,
                                                              @Field("from") String from, @Field("versionCode") String versionCode,
                                                              @Field("token") String token);

    //计划详情
    @FormUrlEncoded
    @POST("plandetail")
    Call<BaseResponseBean<InvestDetailRetBean>> plandetail(@Field("planId") String planId, @Field("from") String from,
                                                           @Field("versionCode") String versionCode, @Field("token") String token);

    //计划投资记录
    @FormUrlEncoded
    @POST("planInvestments")
    Call<BaseResponseBean<List<InvestRecordBean>>> planInvestments(@Field("planId") String planId, @Field("page") String page,
                                                                   @Field("limit") String limit, @Field("from") String from,
                                                                   @Field("versionCode") String versionCode, @Field("token") String token);

    //加入计划（投资），money 单位为分
    @FormUrlEncoded
    @POST("planJoin")
    Call<BaseResponseBean<InvestDetailRetBean>> planJoin(@Field("planId") String planId, @Field("userId") String userId,
                                                         @Field("money") int money, @Field("bonusId") String bonusId,
                                                         @Field("activityBonusId") String activityBonusId,
                                                         @Field("promotionId") String promotionId,
                                                         @Field("v51BonusId") String v51BonusId,
                                                         @Field("v511promotionId") String v511promotionId,
                                                         @Field("transactionPassword") String transactionPassword,
                                                         @Field("fmtransactionPassword") String fmtransactionPassword,
                                                         @Field("from") String from, @Field("versionCode") String versionCode,
                                                         @Field("token") String token);

    //可用红包/加息券
    @FormUrlEncoded
    @POST("canusevouchers")
    Call<BaseResponseBean<List<MyCouponBean>>> canusevouchers(@Field("userId") String userId, @Field("planId") String planId,
                                                              @Field("type") int type, @Field("page") int page,
                                                              @Field("limit") int limit, @Field("amount") int amount,
                                                              @Field("from") String from, @Field("versionCode") String versionCode,
                                                              @Field("token") String token);

    //我的红包/加息券
    @FormUrlEncoded
    @POST("vouchers")
    Call<BaseResponseBean<List<MyCouponBean>>> vouchers(@Field("userId") String userId, @Field("type") int type,
                                                        @Field("page") int page, @Field("limit") int limit,
                                                        @Field("status") int status, @Field("from") String from,
                                                        @Field("versionCode") String versionCode, @Field("token") String token);

    // ---------------- 账户 ----------------

    //检查手机号是否注册
    @FormUrlEncoded
    @POST("userCheck")
    Call<BaseResponseBean<RegistOrLoginRetBean>> userCheck(@Field("phone") String phone, @Field("from") String from,
                                                           @Field("versionCode") String versionCode);

    //注册验证码
    @FormUrlEncoded
    @POST("smsRegister")
    Call<BaseResponseBean> smsRegister(@Field("phone") String phone, @Field("from") String from,
                                       @Field("versionCode") String versionCode, @Field("token") String token);

    //注册
    @FormUrlEncoded
    @POST("register")
    Call<BaseResponseBean<UserInfoBean>> register(@Field("phone") String phone, @Field("password") String password,
                                                  @Field("verifyCode") String verifyCode, @Field("inviteCode") String inviteCode,
                                                  @Field("packageCode") String packageCode,
                                                  @Field("equipmentNumber") String equipmentNumber,
                                                  @Field("macAddress") String macAddress, @Field("from") String from,
                                                  @Field("versionCode") String versionCode, @Field("token") String token);

    //登录
    @FormUrlEncoded
    @POST("login")
    Call<BaseResponseBean<LoginRetBean>> login(@Field("phone") String phone, @Field("password") String password,
                                               @Field("verifyCode") String verifyCode, @Field("mobileNum") String mobileNum,
                                               @Field("versionCode") String versionCode, @Field("token") String token);

    //登录（RxJava）
    @FormUrlEncoded
    @POST("login2")
    Observable<BaseResponseBean<LoginRetBean>> login2(@Field("phone") String phone, @Field("password") String password,
                                                      @Field("verifyCode") String verifyCode, @Field("mobileNum") String mobileNum,
                                                      @Field("versionCode") String versionCode, @Field("token") String token);

    //找回密码验证码
    @FormUrlEncoded
    @POST("smsfindpwd")
    Call<BaseResponseBean> smsfindpwd(@Field("phone") String phone, @Field("from") String from,
                                      @Field("versionCode") String versionCode, @Field("token") String token);

    //找回密码
    @FormUrlEncoded
    @POST("findpwd")
    Call<BaseResponseBean> findpwd(@Field("phone") String phone, @Field("verifyCode") String verifyCode,
                                   @Field("password") String password, @Field("from") String from,
                                   @Field("versionCode") String versionCode, @Field("token") String token);

    //修改登录密码
    @FormUrlEncoded
    @POST("updatePassword")
    Call<BaseResponseBean> updatePassword(@Field("userId") String userId, @Field("password") String password,
                                          @Field("passwordNew") String passwordNew, @Field("from") String from,
                                          @Field("versionCode") String versionCode, @Field("token") String token);

    //交易密码验证码
    @FormUrlEncoded
    @POST("smsTrade")
    Call<BaseResponseBean> smsTrade(@Field("from") String from, @Field("versionCode") String versionCode,
                                    @Field("token") String token);

    //设置交易密码
    @FormUrlEncoded
    @POST("tradepwd")
    Call<BaseResponseBean> tradepwd(@Field("userId") String userId, @Field("paypwd") String paypwd,
                                    @Field("verifyCode") String verifyCode, @Field("from") String from,
                                    @Field("versionCode") String versionCode, @Field("token") String token);

    //用户信息
    @FormUrlEncoded
    @POST("getUserInfo")
    Call<BaseResponseBean<SettingUserInfoRetBean>> getUserInfo(@Field("userId") String userId, @Field("from") String from,
                                                               @Field("versionCode") String versionCode, @Field("token") String token);

    //退出登录
    @FormUrlEncoded
    @POST("userLogout")
    Call<BaseResponseBean> userLogout(@Field("userId") String userId, @Field("from") String from,
                                      @Field("versionCode") String versionCode, @Field("token") String token);

    //实名认证信息
    @FormUrlEncoded
    @POST("getRealName")
    Call<RealNameBean> getRealName(@Field("userId") String userId, @Field("token") String token);

    //实名认证并绑卡
    @FormUrlEncoded
    @POST("userAndCardBind")
    Call<BaseResponseBean> userAndCardBind(@Field("userId") String userId, @Field("happyName") String happyName,
                                           @Field("identityNumber") String identityNumber, @Field("bankName") String bankName,
                                           @Field("card") String card, @Field("bankCode") String bankCode,
                                           @Field("happyProvince") String happyProvince, @Field("happyCity") String happyCity,
                                           @Field("happyArea") String happyArea, @Field("from") String from,
                                           @Field("versionCode") String versionCode, @Field("token") String token);

    //银行列表
    @FormUrlEncoded
    @POST("bankList")
    Call<BaseResponseBean<List<BankCardItem>>> bankList(@Field("from") String from, @Field("versionCode") String versionCode,
                                                        @Field("token") String token);

    //已绑定银行卡
    @FormUrlEncoded
    @POST("getBindcards")
    Call<BaseResponseBean<List<BindBandCardInfoBean>>> getBindcards(@Field("userId") String userId, @Field("from") String from,
                                                                    @Field("versionCode") String versionCode, @Field("token") String token);

    // ---------------- 资金 ----------------

    //账户信息
    @FormUrlEncoded
    @POST("accountInfo")
    Call<BaseResponseBean<AccountInfoRetBean>> accountInfo(@Field("userId") String userId, @Field("from") String from,
                                                           @Field("versionCode") String versionCode, @Field("token") String token);

    //充值
    @FormUrlEncoded
    @POST("rechargeAndroid")
    Call<BaseResponseBean<RechargeRetBean>> rechargeAndroid(@Field("userId") String userId, @Field("tradePassword") String tradePassword,
                                                            @Field("money") String money, @Field("from") String from,
                                                            @Field("versionCode") String versionCode, @Field("token") String token);

    //提现
    @FormUrlEncoded
    @POST("withdraw")
    Call<BaseResponseBean> withdraw(@Field("userId") String userId, @Field("tradePassword") String tradePassword,
                                    @Field("money") String money, @Field("from") String from,
                                    @Field("versionCode") String versionCode, @Field("token") String token);

    //提现手续费
    @FormUrlEncoded
    @POST("withdrawFee")
    Call<BaseResponseBean<WithDrawlFeeBean>> withdrawFee(@Field("userId") String userId, @Field("money") String money,
                                                         @Field("from") String from, @Field("versionCode") String versionCode,
                                                         @Field("token") String token);

    //充值记录
    @FormUrlEncoded
    @POST("rechargeList")
    Call<BaseResponseBean<List<RechargeRecordBean>>> rechargeList(@Field("userId") String userId, @Field("page") String page,
                                                                  @Field("limit") String limit, @Field("from") String from,
                                                                  @Field("versionCode") String versionCode, @Field("token") String token);

    //提现记录
    @FormUrlEncoded
    @POST("withdrawList")
    Call<BaseResponseBean<List<WithDrawalsRecordBean>>> withdrawList(@Field("userId") String userId, @Field("page") String page,
                                                                     @Field("limit") String limit, @Field("from") String from,
                                                                     @Field("versionCode") String versionCode, @Field("token") String token);

    //资金明细
    @FormUrlEncoded
    @POST("tradeRecords")
    Call<BaseResponseBean<List<FundDetailBean>>> tradeRecords(@Field("userId") String userId, @Field("page") String page,
                                                              @Field("limit") String limit, @Field("startDate") String startDate,
                                                              @Field("endDate") String endDate, @Field("from") String from,
                                                              @Field("versionCode") String versionCode, @Field("token") String token);

    //我的投资记录
    @FormUrlEncoded
    @POST("userinvestments")
    Call<BaseResponseBean<List<MyInvestRecordBean>>> userinvestments(@Field("userId") String userId, @Field("page") String page,
                                                                     @Field("limit") String limit, @Field("state") String state,
                                                                     @Field("startDate") String startDate, @Field("endDate") String endDate,
                                                                     @Field("from") String from, @Field("versionCode") String versionCode,
                                                                     @Field("token") String token);

    //回款计划
    @FormUrlEncoded
    @POST("repays")
    Call<BaseResponseBean<List<CollectionPlanBean>>> repays(@Field("userId") String userId, @Field("page") String page,
                                                            @Field("limit") String limit, @Field("status") String status,
                                                            @Field("startDate") String startDate, @Field("endDate") String endDate,
                                                            @Field("from") String from, @Field("versionCode") String versionCode,
                                                            @Field("token") String token);

    //回款统计
    @FormUrlEncoded
    @POST("totalData")
    Call<BaseResponseBean<TotalDataRetBean>> totalData(@Field("userId") String userId, @Field("from") String from,
                                                       @Field("versionCode") String versionCode, @Field("token") String token);

    // ---------------- 抽奖 ----------------

    //是否有抽奖机会
    @FormUrlEncoded
    @POST("isHasChance")
    Call<HasChanceBean> isHasChance(@Field("userId") String userId, @Field("token") String token);

    //抽奖
    @FormUrlEncoded
    @POST("getLuckDraw")
    Call<LuckDrawBean> getLuckDraw(@Field("userId") String userId, @Field("token") String token);

    //我的奖品
    @FormUrlEncoded
    @POST("getPrize")
    Call<PrizeBean> getPrize(@Field("userId") String userId, @Field("token") String token);

    //所有中奖记录
    @FormUrlEncoded
    @POST("getAllPrize")
    Call<AllPrizeBean> getAllPrize(@Field("token") String token);
}
