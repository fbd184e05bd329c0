/*
 * Finds the swipe-refresh layout, the coupon RecyclerView and the commit TextView in the
 * activity's layout by id and assigns them to the matching fields. All three are set to null again
 * on unbind.
 */
package com.android.jinmimi.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinmimi.R;

public class ActionRedBagActivity_ViewBinding implements Unbinder {
  private ActionRedBagActivity target;

  @UiThread
  public ActionRedBagActivity_ViewBinding(ActionRedBagActivity target) {
    // The decor view is the root for the lookups, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionRedBagActivity_ViewBinding(ActionRedBagActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different type, so the
    // layout must contain all three ids with these types.
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
    target.rvActionRedBag = Utils.findRequiredViewAsType(source, R.id.rv_action_red_bag, "field 'rvActionRedBag'", RecyclerView.class);
    target.tvRedCommit = Utils.findRequiredViewAsType(source, R.id.tv_red_commit, "field 'tvRedCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionRedBagActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_refresh = null;
    target.rvActionRedBag = null;
    target.tvRedCommit = null;
  }
}
