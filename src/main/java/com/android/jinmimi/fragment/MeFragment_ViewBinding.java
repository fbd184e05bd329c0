package com.android.jinmimi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinmimi.R;

public class MeFragment_ViewBinding implements Unbinder {
    private MeFragment target;

    private View view2131231134;
    private View view2131231050;
    private View view2131231056;
    private View view2131231044;
    private View view2131231036;
    private View view2131230927;
    private View view2131231039;
    private View view2131231035;
    private View view2131231037;
    private View view2131231040;

    @UiThread
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_account, "field 'tv_account' and method 'onAccountClick'");
        target.tv_account = Utils.castView(view, R.id.tv_account, "field 'tv_account'", TextView.class);
        view2131231134 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAccountClick();
            }
        });
        target.tv_availablebalance = Utils.findRequiredViewAsType(source, R.id.tv_availablebalance, "field 'tv_availablebalance'", TextView.class);
        target.tv_totalassets = Utils.findRequiredViewAsType(source, R.id.tv_totalassets, "field 'tv_totalassets'", TextView.class);
        target.tv_freezingMoney = Utils.findRequiredViewAsType(source, R.id.tv_freezingMoney, "field 'tv_freezingMoney'", TextView.class);
        target.tv_redbag_num = Utils.findRequiredViewAsType(source, R.id.tv_redbag_num, "field 'tv_redbag_num'", TextView.class);
        target.tv_coupon_num = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tv_coupon_num'", TextView.class);
        target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_recharge, "method 'onRechargeClick'");
        view2131231050 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRechargeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_withdrawals, "method 'onWithdrawalsClick'");
        view2131231056 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWithdrawalsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_myredbag, "method 'onMyRedbagClick'");
        view2131231044 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMyRedbagClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_coupon, "method 'onMyCouponClick'");
        view2131231036 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMyCouponClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_right, "method 'onTitleRightClick'");
        view2131230927 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTitleRightClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_investmentrecord, "method 'onMyInvestmentRecordClick'");
        view2131231039 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMyInvestmentRecordClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_collectionplan, "method 'onCollectionPlanClick'");
        view2131231035 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCollectionPlanClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_funddetail, "method 'onFundDetailClick'");
        view2131231037 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFundDetailClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_invitation, "method 'onInvitationClick'");
        view2131231040 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInvitationClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_account = null;
        target.tv_availablebalance = null;
        target.tv_totalassets = null;
        target.tv_freezingMoney = null;
        target.tv_redbag_num = null;
        target.tv_coupon_num = null;
        target.srl_refresh = null;

        view2131231134.setOnClickListener(null);
        view2131231134 = null;
        view2131231050.setOnClickListener(null);
        view2131231050 = null;
        view2131231056.setOnClickListener(null);
        view2131231056 = null;
        view2131231044.setOnClickListener(null);
        view2131231044 = null;
        view2131231036.setOnClickListener(null);
        view2131231036 = null;
        view2131230927.setOnClickListener(null);
        view2131230927 = null;
        view2131231039.setOnClickListener(null);
        view2131231039 = null;
        view2131231035.setOnClickListener(null);
        view2131231035 = null;
        view2131231037.setOnClickListener(null);
        view2131231037 = null;
        view2131231040.setOnClickListener(null);
        view2131231040 = null;
    }
}
