/*
 * Wires the gesture-lock login screen's views into GestureLockLoginActivity through Butter Knife.
 * The one-argument constructor searches the window's decor view, and the two-argument one looks up
 * each required view by id and type. unbind clears the target's view fields and may run only once
 * per binding.
 */
package com.android.jinmimi.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinmimi.R;
import com.android.jinmimi.widget.CustomLockView;

public class GestureLockLoginActivity_ViewBinding implements Unbinder {
  private GestureLockLoginActivity target;

  @UiThread
  public GestureLockLoginActivity_ViewBinding(GestureLockLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GestureLockLoginActivity_ViewBinding(GestureLockLoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // CustomLockView, so the layout must hold both cl_gesture and tv_tip.
    target.cl_gesture = Utils.findRequiredViewAsType(source, R.id.cl_gesture, "field 'cl_gesture'", CustomLockView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GestureLockLoginActivity target = this.target;
    // target is nulled below, so a second unbind call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_gesture = null;
    target.tv_tip = null;
  }
}
