/*
 * Shows the signed-in user's account page and routes its taps to other screens, as the view half
 * of an MVP pair. onResume and swipe-to-refresh read the stored user snapshot. If its userId is 0
 * the page shows zero placeholders; otherwise it asks the presenter for account and user info. The
 * response callbacks fill the balance, red-bag and coupon labels, cache the verification flags and
 * stop the refresh spinner. Click handlers send a logged-out user (userId 0) to
 * RegistOrLoginActivity. Recharge and withdrawal are also gated on the cached flags, and the
 * invitation row uses share data requested once in doTask.
 */
package com.android.jinmimi.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.jinmimi.R;
import com.android.jinmimi.base.BaseFragment;
import com.android.jinmimi.bean.AccountInfoRetBean;
import com.android.jinmimi.bean.InvitFriendRetBean;
import com.android.jinmimi.bean.SettingUserInfoRetBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.http.Constans;
import com.android.jinmimi.mvp.ErrorCodeConstans;
import com.android.jinmimi.mvp.contract.MeContract;
import com.android.jinmimi.mvp.model.MeModel;
import com.android.jinmimi.mvp.presenter.MePresenter;
import com.android.jinmimi.ui.CollectionPlanActivity;
import com.android.jinmimi.ui.FundDetailActivity;
import com.android.jinmimi.ui.H5Activity;
import com.android.jinmimi.ui.MyCouponActivity;
import com.android.jinmimi.ui.MyInvestmentRecordActivity;
import com.android.jinmimi.ui.MyRedBagActivity;
import com.android.jinmimi.ui.RealNameAuthActivity;
import com.android.jinmimi.ui.RechargeActivity;
import com.android.jinmimi.ui.RegistOrLoginActivity;
import com.android.jinmimi.ui.SetPayPasswordActivity;
import com.android.jinmimi.ui.SettingActivity;
import com.android.jinmimi.ui.WithDrawActivity;
import com.android.jinmimi.util.AlertDialogUtil;
import com.android.jinmimi.util.MathUtil;
import com.android.jinmimi.util.SerializableMap;
import com.android.jinmimi.util.StringUtil;
import com.android.jinmimi.util.ToastUtil;
import com.android.jinmimi.util.UserInfoUtil;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.Map;

public class MeFragment extends BaseFragment<MePresenter, MeModel> implements MeContract.View {
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_availablebalance)
    TextView tv_availablebalance;
    @BindView(R.id.tv_totalassets)
    TextView tv_totalassets;
    @BindView(R.id.tv_freezingMoney)
    TextView tv_freezingMoney;
    @BindView(R.id.tv_redbag_num)
    TextView tv_redbag_num;
    @BindView(R.id.tv_coupon_num)
    TextView tv_coupon_num;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;

    /**
     * Stored user snapshot, re-read in onResume and on swipe refresh. Every click handler except
     * onAccountClick and onInvitationClick tests its userId, so those handlers rely on onResume
     * having set it; a userId of 0 means logged out.
     */
    UserInfoBean userInfoBean;

    /**
     * Invitation share data from onInvitFriendResponse. While it is null, onInvitationClick only
     * shows a retry toast.
     */
    InvitFriendRetBean mInvitFriendRetBean;

    /**
     * Last user-info response. While it is null (no response yet), recharge and withdrawal show a
     * failure toast instead of opening.
     */
    SettingUserInfoRetBean mSettingUserInfoRetBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter the model and this view; the request methods called later go through
        // this pairing.
        mPresenter.setMV(mModel, this);
    }

    @Override
    public void initView(Context context, View view) {
        // Pull-to-refresh repeats the onResume logic.
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-reads the stored user so a login or logout since the last resume shows up.
                userInfoBean = UserInfoUtil.getUserInfo();
                if (userInfoBean.getUserId() == 0) {
                    tv_account.setText("请先登录");
                    // The last argument, 4, is the length of "0.00". It matches the response path,
                    // where the string length minus 8 (a newline plus seven label characters)
                    // gives the amount's length.
                    tv_availablebalance.setText(StringUtil.textSizePrase("0.00\n可用余额（元）", 1, 0.7f, 4));
                    tv_freezingMoney.setText(StringUtil.textSizePrase("0.00\n冻结余额（元）", 1, 0.7f, 4));
                    tv_totalassets.setText("0.00");
                    tv_redbag_num.setText("0个");
                    tv_coupon_num.setText("0个");
                    // The spinner is stopped here only in the logged-out branch; in the other
                    // branch the response or error callbacks stop it.
                    srl_refresh.setRefreshing(false);
                } else {
                    // Masks the middle digits: "13812345678" becomes "138****5678". The phone must
                    // have at least 7 characters, and unlike in onResume this is not wrapped in a
                    // try.
                    tv_account.setText(userInfoBean.getPhone().substring(0, 3) + "****" + userInfoBean.getPhone().substring(7));
                    // Results come back through onAccountInfoResponse and onUserInfoResponse, or
                    // through onError.
                    mPresenter.onAccountInfoRequest(UserInfoUtil.getUserInfo().getUserId() + "");
                    mPresenter.onUserInfoRequest();
                }
            }
        });
    }

    @Override
    public void doTask(Context context) {
        // Invitation data is requested only here, not in onResume, onHiddenChanged or swipe
        // refresh.
        mPresenter.onInvitFriendRequest();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI so share flows started with this fragment's
        // context get their outcome.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Checks run in a fixed order: logged in, user info loaded, real-name done (hasCardId), then
     * trade password set. The first failing check decides the result: the login screen, a toast,
     * or a prompt dialog. RechargeActivity opens only when all four pass.
     */
    @OnClick(R.id.rl_recharge)
    void onRechargeClick() {
        if (userInfoBean.getUserId() == 0) {
            startBaseActivity(RegistOrLoginActivity.class, new Bundle());
        } else {
            if (mSettingUserInfoRetBean == null) {
                ToastUtil.showShortToast("获取用户信息失败，请稍后再试");
            } else {
                if (!mSettingUserInfoRetBean.isHasCardId()) {
                    AlertDialogUtil.showCommonTipDialog(mContext, "提示", "您还没有实名认证,去认证", "先逛逛", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            // Same extra as in checkAuth and the withdrawal path.
                            bundle.putBoolean("isRealName", false);
                            startBaseActivity(RealNameAuthActivity.class, bundle);
                        }
                    });
                } else if (!mSettingUserInfoRetBean.isHasTradePassword()) {
                    AlertDialogUtil.showCommonTipDialog(mContext, "提示", "您还没有设置交易密码,去设置", "先逛逛", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unlike the other navigations, this one passes a null Bundle.
                            startBaseActivity(SetPayPasswordActivity.class, null);
                        }
                    });
                } else {
                    startBaseActivity(RechargeActivity.class, new Bundle());
                }
            }
        }
    }

    @OnClick(R.id.rl_withdrawals)
    void onWithdrawalsClick() {
        if (userInfoBean.getUserId() == 0) {
            startBaseActivity(RegistOrLoginActivity.class, new Bundle());
        } else {
            if (mSettingUserInfoRetBean == null) {
                ToastUtil.showShortToast("获取用户信息失败，请稍后再试");
            } else {
                if (!mSettingUserInfoRetBean.isHasCardId()) {
                    AlertDialogUtil.showCommonTipDialog(mContext, "提示", "您还没有实名认证,去认证", "先逛逛", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isRealName", false);
                            startBaseActivity(RealNameAuthActivity.class, bundle);
                        }
                    });
                } else if (!mSettingUserInfoRetBean.isHasTradePassword()) {
                    AlertDialogUtil.showCommonTipDialog(mContext, "提示", "您还没有设置交易密码,去设置", "先逛逛", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startBaseActivity(SetPayPasswordActivity.class, null);
                        }
                    });
                } else {
                    startBaseActivity(WithDrawActivity.class, new Bundle());
                }
            }
        }
    }

    /**
     * This handler and the five below share one rule: userId 0 opens RegistOrLoginActivity,
     * otherwise the target screen opens with an empty Bundle.
     */
    @OnClick(R.id.rl_myredbag)
    void onMyRedbagClick() {
        if (userInfoBean.getUserId() == 0) {
            startBaseActivity(RegistOrLoginActivity.class, new Bundle());
        } else {
            startBaseActivity(MyRedBagActivity.class, new Bundle());// 我的红包
        }
    }

    @OnClick(R.id.rl_coupon)
    void onMyCouponClick() {
        if (userInfoBean.getUserId() == 0) {
            startBaseActivity(RegistOrLoginActivity.class, new Bundle());
        } else {
            startBaseActivity(MyCouponActivity.class, new Bundle());// 我的卡券
        }
    }

    @OnClick(R.id.iv_title_right)
    void onTitleRightClick() {
        if (userInfoBean.getUserId() == 0) {
            startBaseActivity(RegistOrLoginActivity.class, new Bundle());
        } else {
            startBaseActivity(SettingActivity.class, new Bundle());// 设置
        }
    }

    @OnClick(R.id.rl_investmentrecord)
    void onMyInvestmentRecordClick() {
        // 我的投资记录
        if (userInfoBean.getUserId() == 0) {
            startBaseActivity(RegistOrLoginActivity.class, new Bundle());
        } else {
            startBaseActivity(MyInvestmentRecordActivity.class, new Bundle());
        }
    }

    @OnClick(R.id.rl_collectionplan)
    void onCollectionPlanClick() {
        // 收款计划
        if (userInfoBean.getUserId() == 0) {
            startBaseActivity(RegistOrLoginActivity.class, new Bundle());
        } else {
            startBaseActivity(CollectionPlanActivity.class, new Bundle());
        }
    }

    @OnClick(R.id.rl_funddetail)
    void onFundDetailClick() {
        // 资金明细
        if (userInfoBean.getUserId() == 0) {
            startBaseActivity(RegistOrLoginActivity.class, new Bundle());
        } else {
            startBaseActivity(FundDetailActivity.class, new Bundle());
        }
    }

    @OnClick(R.id.tv_account)
    void onAccountClick() {
        // 账户
        if (UserInfoUtil.getUserInfo().getUserId() == 0) {
            startBaseActivity(RegistOrLoginActivity.class, new Bundle());
        }
    }

    @OnClick(R.id.rl_invitation)
    void onInvitationClick() {
        // 邀请有礼
        if (mInvitFriendRetBean == null) {
            ToastUtil.showShortToast("获取分享链接失败，请重试");
        } else {
            Bundle bundle = new Bundle();
            // The page address comes from constants, while the share content from the response
            // travels separately below.
            bundle.putString("url", Constans.BASE_URL + Constans.INVITFRIEND);
            bundle.putString("title", "邀请有礼");
            bundle.putString("rightText", "分享");
            // Share title, url and detail go into a SerializableMap stored under the key "map".
            SerializableMap sm = new SerializableMap();
            Map<String, String> map = new HashMap<>();
            map.put("title", mInvitFriendRetBean.getTitle());
            map.put("url", mInvitFriendRetBean.getUrl());
            map.put("detail", mInvitFriendRetBean.getDetail());
            sm.setMap(map);
            bundle.putSerializable("map", sm);
            startBaseActivity(H5Activity.class, bundle);
        }
    }

    @Override
    public void onError(String errMsg, String errCode) {
        // Any failed request stops the spinner, including the invite request.
        srl_refresh.setRefreshing(false);
        ToastUtil.showShortToast(errMsg);
        // errCode must not be null. For LOGIN_OUT_OTHERPLACE the stored userId is set to 0, so the
        // next onResume or refresh shows the logged-out placeholders.
        if (errCode.equals(ErrorCodeConstans.LOGIN_OUT_OTHERPLACE)) {
            UserInfoBean bean = UserInfoUtil.getUserInfo();
            bean.setUserId(0);
            UserInfoUtil.updateUserInfo(bean);
        }
    }

    @Override
    public void onAccountInfoResponse(AccountInfoRetBean accountInfoRetBean) {
        srl_refresh.setRefreshing(false);
        // Server amounts are divided by 100 before formatting: money 12345 becomes 123.45, which
        // goes to MathUtil.convertToString before the label is appended.
        String availablebalanceStr = MathUtil.convertToString(accountInfoRetBean.getMoney() / 100.0) + "\n可用余额（元）";
        String freezingMoneyStr = MathUtil.convertToString(accountInfoRetBean.getFreezingMoney() / 100.0) + "\n冻结余额（元）";
        // length minus 8 strips the eight-character label "\n可用余额（元）". If the amount renders as
        // "123.45", the string is 14 long and 14 − 8 = 6 covers the amount.
        tv_availablebalance.setText(StringUtil.textSizePrase(availablebalanceStr, 1, 0.7f, availablebalanceStr.length() - 8));
        tv_freezingMoney.setText(StringUtil.textSizePrase(freezingMoneyStr, 1, 0.7f, freezingMoneyStr.length() - 8));
        // Total assets add money, frozen money and repaying amounts before dividing: 10000 + 2000
        // + 3000 = 15000, shown from 150.0.
        tv_totalassets.setText(MathUtil.convertToString((accountInfoRetBean.getMoney() + accountInfoRetBean.getFreezingMoney() + accountInfoRetBean.getRepaying()) / 100.0));
        // A zero count gets the short label; a count above zero is shown with the "available"
        // suffix.
        if (accountInfoRetBean.getPocket() == 0) {
            tv_redbag_num.setText("0个");
        } else {
            tv_redbag_num.setText(accountInfoRetBean.getPocket() + "个红包可用");
        }
        if (accountInfoRetBean.getRates() == 0) {
            tv_coupon_num.setText("0个");
        } else {
            tv_coupon_num.setText(accountInfoRetBean.getRates() + "个可用");
        }
    }

    @Override
    public void onUserInfoResponse(SettingUserInfoRetBean settingUserInfoRetBean) {
        // Cached for the recharge and withdrawal gates.
        mSettingUserInfoRetBean = settingUserInfoRetBean;
        srl_refresh.setRefreshing(false);
        // Copies the three flags into the stored user, so later UserInfoUtil.getUserInfo() reads
        // carry them.
        UserInfoBean infoBean = UserInfoUtil.getUserInfo();
        infoBean.setHasCardId(settingUserInfoRetBean.isHasCardId());
        infoBean.setHasBankCard(settingUserInfoRetBean.isHasBankCard());
        infoBean.setHasTradePassword(settingUserInfoRetBean.isHasTradePassword());
        UserInfoUtil.updateUserInfo(infoBean);
    }

    @Override
    public void onInvitFriendResponse(InvitFriendRetBean bean) {
        // Also stops the spinner, although this request comes from doTask rather than a refresh.
        srl_refresh.setRefreshing(false);
        mInvitFriendRetBean = bean;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the field used by the click handlers on every resume.
        userInfoBean = UserInfoUtil.getUserInfo();
        if (userInfoBean.getUserId() == 0) {
            tv_account.setText("请先登录");
            tv_availablebalance.setText(StringUtil.textSizePrase("0.00\n可用余额（元）", 1, 0.7f, 4));
            tv_freezingMoney.setText(StringUtil.textSizePrase("0.00\n冻结余额（元）", 1, 0.7f, 4));
            tv_totalassets.setText("0.00");
            tv_redbag_num.setText("0个");
            tv_coupon_num.setText("0个");
        } else {
            // Any exception is swallowed. With a short or missing phone, the label keeps its
            // previous text and both requests still go out.
            try {
                tv_account.setText(userInfoBean.getPhone().substring(0, 3) + "****" + userInfoBean.getPhone().substring(7));
            } catch (Exception e) {
            }
            mPresenter.onAccountInfoRequest(UserInfoUtil.getUserInfo().getUserId() + "");
            mPresenter.onUserInfoRequest();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-requests whenever the fragment becomes visible. There is no userId 0 check here, so a
        // logged-out user's id is sent as "0".
        if (!hidden) {
            mPresenter.onAccountInfoRequest(UserInfoUtil.getUserInfo().getUserId() + "");
            mPresenter.onUserInfoRequest();
        }
    }

    /**
     * Public entry that shows the real-name prompt and opens RealNameAuthActivity with the same
     * "isRealName" false extra used by the recharge and withdrawal gates.
     */
    public void checkAuth() {
        AlertDialogUtil.showCommonTipDialog(mContext, "提示", "您还没有实名认证，去实名认证？", "取消", "确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isRealName", false);
                startBaseActivity(RealNameAuthActivity.class, bundle);
            }
        });
    }

}
