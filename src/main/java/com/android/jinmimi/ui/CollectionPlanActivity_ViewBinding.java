/*
 * Binds the four view fields of a CollectionPlanActivity to views found by id, and nulls them
 * again on unbind. The one-argument constructor searches the activity's decor view, while the
 * two-argument one searches any root the caller passes. A binding keeps its target until unbind,
 * which may run only once.
 */
package com.android.jinmimi.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinmimi.R;

public class CollectionPlanActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null means the bindings are already gone.
   */
  private CollectionPlanActivity target;

  @UiThread
  public CollectionPlanActivity_ViewBinding(CollectionPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionPlanActivity_ViewBinding(CollectionPlanActivity target, View source) {
    this.target = target;

    // Each lookup needs a view of the given type under source, and the string names the field in
    // the failure message.
    target.vp_pager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vp_pager'", ViewPager.class);
    target.tl_tab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tl_tab'", TabLayout.class);
    target.tv_hascollection = Utils.findRequiredViewAsType(source, R.id.tv_hascollection, "field 'tv_hascollection'", TextView.class);
    target.tv_hasrate = Utils.findRequiredViewAsType(source, R.id.tv_hasrate, "field 'tv_hasrate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionPlanActivity target = this.target;
    // A second unbind throws here because the first call set target to null. The local copy still
    // lets the fields below be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_pager = null;
    target.tl_tab = null;
    target.tv_hascollection = null;
    target.tv_hasrate = null;
  }
}
