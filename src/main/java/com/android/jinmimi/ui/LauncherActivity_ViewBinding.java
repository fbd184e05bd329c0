/*
 * Binds LauncherActivity's iv_launcher field to its ImageView by id and clears it again in unbind.
 * The one-argument constructor searches the activity's window decor view, while the two-argument
 * one searches any root view the caller passes.
 */
package com.android.jinmimi.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinmimi.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  private LauncherActivity target;

  @UiThread
  public LauncherActivity_ViewBinding(LauncherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not an
    // ImageView, so the layout must contain it.
    target.iv_launcher = Utils.findRequiredViewAsType(source, R.id.iv_launcher, "field 'iv_launcher'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LauncherActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding object can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_launcher = null;
  }
}
