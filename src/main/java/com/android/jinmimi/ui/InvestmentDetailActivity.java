/*
 * Shows one investment plan, picked by planId, and guards the purchase step. doTask asks the
 * presenter for the plan details. onInvestDetailResponse keeps the bean and fills the rate, term,
 * amount, start time and buy-button views from it. Every click handler except Back needs that
 * bean, so taps do nothing until the response arrives. Buying checks login, then real-name
 * verification, then trade password, before opening InvestmentProjectDetailActivity. An error code
 * meaning the user logged in elsewhere clears the stored user id.
 */
package com.android.jinmimi.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.jinmimi.R;
import com.android.jinmimi.base.BaseActivity;
import com.android.jinmimi.bean.InvestDetailRetBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.http.Constans;
import com.android.jinmimi.mvp.ErrorCodeConstans;
import com.android.jinmimi.mvp.contract.InvestDetailContract;
import com.android.jinmimi.mvp.model.InvestDetailModel;
import com.android.jinmimi.mvp.presenter.InvestDetailPresenter;
import com.android.jinmimi.util.AlertDialogUtil;
import com.android.jinmimi.util.DateTimeUtil;
import com.android.jinmimi.util.StringUtil;
import com.android.jinmimi.util.ToastUtil;
import com.android.jinmimi.util.UserInfoUtil;

import java.util.ArrayList;

public class InvestmentDetailActivity extends BaseActivity<InvestDetailPresenter, InvestDetailModel> implements InvestDetailContract.View {

    @BindView(R.id.tv_investmenttype)
    TextView tv_investmenttype;
    @BindView(R.id.tv_bengintime)
    TextView tv_bengintime;
    @BindView(R.id.tv_beginmoney)
    TextView tv_beginmoney;
    @BindView(R.id.tv_endtime)
    TextView tv_endtime;
    @BindView(R.id.tv_totalmoney)
    TextView tv_totalmoney;
    @BindView(R.id.tv_limitmoney)
    TextView tv_limitmoney;
    @BindView(R.id.tv_investmentrate)
    TextView tv_investmentrate;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    /**
     * 新手标专属规则
     */
    @BindView(R.id.new_rule)
    TextView tvNewRule;
    @BindView(R.id.rl_newbody)
    RelativeLayout rl_newbody;
    /**
     * 奖励返现布局
     */
    @BindView(R.id.ll_cashback)
    LinearLayout ll_cashback;
    /**
     * 奖励返现内容
     */
    @BindView(R.id.tv_cashback)
    TextView tv_cashback;
    /**
     * 项目详情标题
     */
    String title;
    /**
     * 项目Id
     */
    int planId;
    /**
     * 类型
     */
    int type;
    @BindView(R.id.tv_rate_type)
    TextView tvRateType;
    @BindView(R.id.tv_cash_back)
    TextView tvCashBack;

    @Override
    public void initParams(Bundle bundle) {
        // getInt returns 0 when a key is missing, so an absent planId requests plan "0".
        title = bundle.getString("title");
        planId = bundle.getInt("planId");
        type = bundle.getInt("type");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_investmentdetail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title_text)).setText(title);
    }

    @Override
    public void doTask() {
        //请求投资项目详情接口
        mPresenter.onInvestDetailRequest(planId + "");
    }

    /**
     * Null until the detail response arrives. The buy button and the four info links all check it
     * first.
     */
    InvestDetailRetBean mInvestDetailRetBean;

    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_buy:
                /**
                 * 需要判断用户是否有登录  是否已经实名认证 是否已经设置交易密码
                 * 点击 购买 跳转到 投资列表详情
                 */
                if (mInvestDetailRetBean != null) {
                    // The checks run in a fixed order. A logged-out user is sent to login before
                    // real-name or trade-password status is looked at.
                    if (UserInfoUtil.getUserInfo().getUserId() == 0) {//判断是否登录
                        ToastUtil.showShortToast("请先登录");
                        startBaseActivity(RegistOrLoginActivity.class, null);
                    } else {
                        if (!UserInfoUtil.getUserInfo().isHasCardId()) {//判断是否有实名认证
                            //前去实名认证界面
                            AlertDialogUtil.showCommonTipDialog(this, "提示", "您还没有实名认证,去认证", "先逛逛", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("isRealName", false);//不是从我的界面进去的实名认证 默认是false
                                    startBaseActivity(RealNameAuthActivity.class, bundle);
                                }
                            });
                        } else {
                            if (!UserInfoUtil.getUserInfo().isHasTradePassword()) {//判断是否设置交易密码
                                //去设置交易密码
                                AlertDialogUtil.showCommonTipDialog(this, "提示", "您还没有设置交易密码,去设置", "先逛逛", "确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startBaseActivity(SetPayPasswordActivity.class, null);
                                    }
                                });
                            } else {
                                Bundle bundle_project = new Bundle();
                                // The whole detail bean is passed on, with planId as a string, so
                                // the next screen does not need to request it again.
                                bundle_project.putSerializable("bean", mInvestDetailRetBean);
                                bundle_project.putString("planId", planId + "");
                                startBaseActivity(InvestmentProjectDetailActivity.class, bundle_project);
                            }
                        }
                    }
                }
                break;
            case R.id.tv_investmentprojectinfo:
                //H5页面 项目详情
                if (mInvestDetailRetBean != null) {
                    Bundle bundle_info = new Bundle();
                    bundle_info.putString("title", "项目详情");
                    // The page URL is BASE_URL + path constant + planId; for example, planId 12
                    // ends in "…12". It has no "?type=1", so H5Activity adds no userId or token.
                    bundle_info.putString("url", Constans.BASE_URL + Constans.PROJECTDETAIL + planId);
                    startBaseActivity(H5Activity.class, bundle_info);
                }
                break;
            case R.id.tv_threeguarantee:
                //H5页面 第三方担保
                if (mInvestDetailRetBean != null) {
                    Bundle bundle_three = new Bundle();
                    bundle_three.putString("title", "第三方担保");
                    bundle_three.putString("url", Constans.BASE_URL + Constans.GUARANTEEINFO + planId);
                    startBaseActivity(H5Activity.class, bundle_three);
                }
                break;
            case R.id.tv_aboutinvestmentdata:
                //跳转 资料详情
                if (mInvestDetailRetBean != null) {
                    Bundle bundle_about = new Bundle();
                    ArrayList<String> listImg = new ArrayList<>();
                    // Copies each image's URL, in order, into a plain string list for the gallery
                    // screen.
                    for (int i = 0; i < mInvestDetailRetBean.getImages().size(); i++) {
                        listImg.add(mInvestDetailRetBean.getImages().get(i).getUrl());
                    }
                    bundle_about.putStringArrayList("imgList", listImg);
                    startBaseActivity(AboutInvestmentDataActivity.class, bundle_about);
                }
                break;
            case R.id.tv_investmentrecord:
                //跳转 投资记录列表
                if (mInvestDetailRetBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("planId", planId);
                    startBaseActivity(InvestmentRecordActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void onError(String errMsg, String errCode) {
        ToastUtil.showShortToast(errMsg);
        // Setting the id to 0 marks the user as logged out, so the next buy tap goes to the login
        // screen.
        if (errCode.equals(ErrorCodeConstans.LOGIN_OUT_OTHERPLACE)) {//判断是否UserId失效  或 在其他地方登录
            UserInfoBean bean = UserInfoUtil.getUserInfo();
            bean.setUserId(0);
            UserInfoUtil.updateUserInfo(bean);
        }
    }

    @Override
    public void onInvestDetailResponse(InvestDetailRetBean bean) {
        mInvestDetailRetBean = bean;

        // Only codes 0–2 are mapped, and any other code leaves the layout's default text. The same
        // applies to the repayment types 0–1 below.
        switch (bean.getRateType()) {
            case 0:
                tvRateType.setText("即投计息");
                break;
            case 1:
                tvRateType.setText("满标T+0计息");
                break;
            case 2:
                tvRateType.setText("满标T+1计息");
                break;
        }

        switch (bean.getRepaymentType()) {
            case 0:
                tvCashBack.setText("一次性还本息");
                break;
            case 1:
                tvCashBack.setText("按月付息到还本");
                break;
        }


        tv_investmenttype.setText(bean.getTypeName());

        // The new-investor rules block appears only for type 1 with a rule text. Otherwise its
        // visibility is left as the layout set it.
        if (bean.getType() == 1 && bean.getNewInvestorRule() != null) {
            rl_newbody.setVisibility(View.VISIBLE);
            tvNewRule.setText(bean.getNewInvestorRule());//布局显示
        }


        if (!TextUtils.isEmpty(bean.getCashback())) {
            ll_cashback.setVisibility(View.VISIBLE);
            tv_cashback.setText(bean.getCashback());
        }

        // The base rate and the extra rate are added, then divided by 10.0. For example, 80 + 5
        // gives 8.5%.
        tv_investmentrate.setText(((bean.getRate() + bean.getRasingRate()) / 10.0) + "%");//投资利率


        /**
         * 设置期限长度
         */
        String endtimeStr = bean.getStaging() + StringUtil.stagingUnitChange(bean.getStagingUnit()) + "\n项目周期";
        if (endtimeStr.contains("个")) {
            tv_endtime.setText(StringUtil.textSizeAndColorPrase(endtimeStr, 1, 0.7f, ContextCompat.getColor(this, R.color.color_333333), ContextCompat.getColor(this, R.color.color_999999), endtimeStr.length() - 7));   //项目时间
        } else {
            tv_endtime.setText(StringUtil.textSizeAndColorPrase(endtimeStr, 1, 0.7f, ContextCompat.getColor(this, R.color.color_333333), ContextCompat.getColor(this, R.color.color_999999), endtimeStr.length() - 6));   //项目时间
        }

        // The amount is divided by 100 before display, so 10000 shows "100元". "元\n起投金额" is 6
        // characters, so length−6 equals the digit count, here 3.
        String beginmoneyStr = (bean.getMinAmount() / 100) + "元\n起投金额";
        tv_beginmoney.setText(StringUtil.textSizeAndColorPrase(beginmoneyStr, 1, 0.7f, ContextCompat.getColor(this, R.color.color_333333), ContextCompat.getColor(this, R.color.color_999999), beginmoneyStr.length() - 6));   //起投金额


        String totalmoneyStr = (bean.getAmount() / 100) + "元\n项目总额";
        tv_totalmoney.setText(StringUtil.textSizeAndColorPrase(totalmoneyStr, 1, 0.7f, ContextCompat.getColor(this, R.color.color_333333), ContextCompat.getColor(this, R.color.color_999999), totalmoneyStr.length() - 6));   //项目总额

        tv_limitmoney.setText((bean.getMaxAmount() / 100) + "元");   //限投金额
        tv_bengintime.setText(DateTimeUtil.formatTimeType11(bean.getPurchaseTime()));  //开始时间

        // Only state 0 enables buying. States 1 and 2 grey the button out and disable it, and any
        // other state leaves it as the layout set it.
        if (bean.getState() == 0) {  //募集中
            tv_buy.setBackgroundResource(R.drawable.shape_5_rect_ffc033);
            tv_buy.setEnabled(true);
            tv_buy.setText("立即购买");
        } else if (bean.getState() == 1) {  //还款中
            tv_buy.setBackgroundResource(R.drawable.shape_5_rect_999999);
            tv_buy.setEnabled(false);
            tv_buy.setText("还款中");
        } else if (bean.getState() == 2) { //已还款
            tv_buy.setBackgroundResource(R.drawable.shape_5_rect_999999);
            tv_buy.setEnabled(false);
            tv_buy.setText("已还款");
        }


    }
}
