/*
 * Connects HomeFragment to its inflated layout. The constructor looks up each required view by id,
 * stores it in the fragment's fields, and attaches click listeners that forward to the fragment's
 * handler methods. Views with a click handler are also kept in private fields, so unbind can later
 * detach their listeners. unbind clears the fragment's view fields and those listeners, and can
 * run only once per binding. The constructor must run after the layout is inflated and before the
 * fragment touches any bound field.
 */
package com.android.jinmimi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinmimi.R;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These are the views that received click listeners, kept only so unbind can remove them. The
   * fragment's own view fields are nulled separately.
   */
  private View panicbuyingView;
  private View lztInformationView;
  private View platformNoticeView;
  private View newClickView;
  private View piggyBankView;
  private View riskControlView;
  private View safeSecurityView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception if the id is missing from the layout or the view is not of
    // the requested class. The quoted description names the field in the message.
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_investmentdate = Utils.findRequiredViewAsType(source, R.id.tv_investmentdate, "field 'tv_investmentdate'", TextView.class);
    target.tv_recommend_title = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'tv_recommend_title'", TextView.class);
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
    View view;
    // tv_panicbuying is both a bound field and a click target. It is found once as a plain View,
    // cast for the field, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_panicbuying, "field 'tv_panicbuying' and method 'onPanicBuyingClick'");
    target.tv_panicbuying = Utils.castView(view, R.id.tv_panicbuying, "field 'tv_panicbuying'", TextView.class);
    panicbuyingView = view;
    // The debouncing listener drops clicks that arrive before the reset posted after an earlier
    // click has run, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPanicBuyingClick();
      }
    });
    target.tv_newerredbag = Utils.findRequiredViewAsType(source, R.id.tv_newerredbag, "field 'tv_newerredbag'", TextView.class);
    target.tv_beginmoney = Utils.findRequiredViewAsType(source, R.id.tv_beginmoney, "field 'tv_beginmoney'", TextView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.rv_information = Utils.findRequiredViewAsType(source, R.id.rv_information, "field 'rv_information'", RecyclerView.class);
    // Views bound only for a click handler are not assigned to any fragment field.
    view = Utils.findRequiredView(source, R.id.tv_lztinformation, "method 'onLZTInformationClick'");
    lztInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLZTInformationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_platformnotice, "method 'onPlatformNoticeClick'");
    platformNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlatformNoticeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_new, "method 'onNewClick'");
    newClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_piggybank, "method 'onPiggyBank'");
    piggyBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPiggyBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_riskcontrol, "method 'onRiskControl'");
    riskControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRiskControl();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_safesecurity, "method 'onSafeSecurity'");
    safeSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSafeSecurity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the fragment's references to the old view tree.
    target.srl_refresh = null;
    target.banner = null;
    target.tv_investmentdate = null;
    target.tv_recommend_title = null;
    target.tv_rate = null;
    target.tv_panicbuying = null;
    target.tv_newerredbag = null;
    target.tv_beginmoney = null;
    target.marqueeView = null;
    target.rv_information = null;

    // Removing the listeners stops the views from holding the fragment through the listener
    // objects, which capture target.
    panicbuyingView.setOnClickListener(null);
    panicbuyingView = null;
    lztInformationView.setOnClickListener(null);
    lztInformationView = null;
    platformNoticeView.setOnClickListener(null);
    platformNoticeView = null;
    newClickView.setOnClickListener(null);
    newClickView = null;
    piggyBankView.setOnClickListener(null);
    piggyBankView = null;
    riskControlView.setOnClickListener(null);
    riskControlView = null;
    safeSecurityView.setOnClickListener(null);
    safeSecurityView = null;
  }
}
