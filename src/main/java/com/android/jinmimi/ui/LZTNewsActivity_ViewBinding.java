/*
 * Wires the news screen's pull-to-refresh layout and list into the activity's fields when
 * constructed, and nulls them on unbind. The one-argument form looks the views up under the
 * window's decor view, so the content view must already be set; a missing or wrongly typed view
 * makes the lookup throw.
 */
package com.android.jinmimi.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinmimi.R;

public class LZTNewsActivity_ViewBinding implements Unbinder {
  private LZTNewsActivity target;

  @UiThread
  public LZTNewsActivity_ViewBinding(LZTNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LZTNewsActivity_ViewBinding(LZTNewsActivity target, View source) {
    this.target = target;

    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
    // The list field is filled from the view with id rv_coupon, whatever the field is called.
    target.rv_view = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rv_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LZTNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_refresh = null;
    target.rv_view = null;
  }
}
