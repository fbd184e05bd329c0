/*
 * Binds two views of InvestmentFragment, a RecyclerView and a SwipeRefreshLayout, from a given
 * root view, and clears them on unbind. unbind may run only once; a second call throws.
 */
package com.android.jinmimi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinmimi.R;

public class InvestmentFragment_ViewBinding implements Unbinder {
  private InvestmentFragment target;

  @UiThread
  public InvestmentFragment_ViewBinding(InvestmentFragment target, View source) {
    this.target = target;

    // The field rv_view is looked up under the id rv_coupon, so the layout must contain that id.
    // The lookup throws if the view is missing or of another type.
    target.rv_view = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rv_view'", RecyclerView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_view = null;
    target.srl_refresh = null;
  }
}
