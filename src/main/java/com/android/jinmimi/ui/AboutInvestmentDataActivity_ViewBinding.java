/*
 * Finds the RecyclerView with id rv_coupon in the activity's view tree, stores it in rv_view, and
 * clears that field again on unbind.
 */
package com.android.jinmimi.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinmimi.R;

public class AboutInvestmentDataActivity_ViewBinding implements Unbinder {
  private AboutInvestmentDataActivity target;

  @UiThread
  public AboutInvestmentDataActivity_ViewBinding(AboutInvestmentDataActivity target) {
    // The window's decor view is used as the root, so the lookup covers the whole activity layout
    // once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutInvestmentDataActivity_ViewBinding(AboutInvestmentDataActivity target, View source) {
    this.target = target;

    target.rv_view = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rv_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutInvestmentDataActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_view = null;
  }
}
