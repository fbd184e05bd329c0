/*
 * Connects MeFragment's fields and click handlers to the inflated layout using ButterKnife's
 * Unbinder pattern. The constructor looks up each required view by id. It assigns the fragment's
 * TextView and SwipeRefreshLayout fields and attaches a debouncing click listener to each
 * clickable view, which calls the matching fragment method. Clickable views are remembered here so
 * that unbind can detach their listeners and null the fragment fields; unbind may run only once.
 */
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
    /**
     * Fragment being bound. Nulling it in unbind marks the binding as cleared.
     */
    private MeFragment target;

    /**
     * Clickable views kept only so unbind can remove their listeners; the fragment has no fields
     * for them apart from tv_account.
     */
    private View accountView;
    private View rechargeView;
    private View withdrawalsView;
    private View myRedbagView;
    private View couponView;
    private View titleRightView;
    private View investmentRecordView;
    private View collectionPlanView;
    private View fundDetailView;
    private View invitationView;

    /**
     * Must run on the UI thread. Each findRequiredView call fails with the given description when
     * the layout lacks that id, so every listed id must exist in the layout.
     */
    @UiThread
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        View view;
        // tv_account is both a bound field and a click target, so it is found once, cast to
        // TextView and also stored as accountView.
        view = Utils.findRequiredView(source, R.id.tv_account, "field 'tv_account' and method 'onAccountClick'");
        target.tv_account = Utils.castView(view, R.id.tv_account, "field 'tv_account'", TextView.class);
        accountView = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still being dispatched, so a fast double tap triggers one navigation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAccountClick();
            }
        });
        // These views have no click handler, so they are looked up and cast in one call and not
        // kept here.
        target.tv_availablebalance = Utils.findRequiredViewAsType(source, R.id.tv_availablebalance, "field 'tv_availablebalance'", TextView.class);
        target.tv_totalassets = Utils.findRequiredViewAsType(source, R.id.tv_totalassets, "field 'tv_totalassets'", TextView.class);
        target.tv_freezingMoney = Utils.findRequiredViewAsType(source, R.id.tv_freezingMoney, "field 'tv_freezingMoney'", TextView.class);
        target.tv_redbag_num = Utils.findRequiredViewAsType(source, R.id.tv_redbag_num, "field 'tv_redbag_num'", TextView.class);
        target.tv_coupon_num = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tv_coupon_num'", TextView.class);
        target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
        // Rows like this have no fragment field; the view is held only locally and in
        // rechargeView.
        view = Utils.findRequiredView(source, R.id.rl_recharge, "method 'onRechargeClick'");
        rechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRechargeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_withdrawals, "method 'onWithdrawalsClick'");
        withdrawalsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWithdrawalsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_myredbag, "method 'onMyRedbagClick'");
        myRedbagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMyRedbagClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_coupon, "method 'onMyCouponClick'");
        couponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMyCouponClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_right, "method 'onTitleRightClick'");
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTitleRightClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_investmentrecord, "method 'onMyInvestmentRecordClick'");
        investmentRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMyInvestmentRecordClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_collectionplan, "method 'onCollectionPlanClick'");
        collectionPlanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCollectionPlanClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_funddetail, "method 'onFundDetailClick'");
        fundDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFundDetailClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_invitation, "method 'onInvitationClick'");
        invitationView = view;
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
        // A second unbind throws instead of silently nulling things again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the state is marked cleared before the field resets below.
        this.target = null;

        // Nulls the fragment's bound fields so they no longer point at the discarded layout. The
        // fragment must not touch them after this.
        target.tv_account = null;
        target.tv_availablebalance = null;
        target.tv_totalassets = null;
        target.tv_freezingMoney = null;
        target.tv_redbag_num = null;
        target.tv_coupon_num = null;
        target.srl_refresh = null;

        // Removing each listener drops the anonymous listener that holds the fragment, and then
        // the view reference itself is released.
        accountView.setOnClickListener(null);
        accountView = null;
        rechargeView.setOnClickListener(null);
        rechargeView = null;
        withdrawalsView.setOnClickListener(null);
        withdrawalsView = null;
        myRedbagView.setOnClickListener(null);
        myRedbagView = null;
        couponView.setOnClickListener(null);
        couponView = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;
        investmentRecordView.setOnClickListener(null);
        investmentRecordView = null;
        collectionPlanView.setOnClickListener(null);
        collectionPlanView = null;
        fundDetailView.setOnClickListener(null);
        fundDetailView = null;
        invitationView.setOnClickListener(null);
        invitationView = null;
    }
}
