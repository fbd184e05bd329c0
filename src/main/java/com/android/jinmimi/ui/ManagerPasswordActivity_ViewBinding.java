/*
 * Binds the two views of ManagerPasswordActivity for ButterKnife. The constructor finds each view
 * by id in the given root, which is the window's decor view by default, and assigns it to the
 * activity field. It fails if a view is missing or of the wrong type, and unbind sets both fields
 * back to null.
 */
package com.android.jinmimi.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinmimi.R;

public class ManagerPasswordActivity_ViewBinding implements Unbinder {
  private ManagerPasswordActivity target;

  @UiThread
  public ManagerPasswordActivity_ViewBinding(ManagerPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerPasswordActivity_ViewBinding(ManagerPasswordActivity target, View source) {
    this.target = target;

    target.s_switch = Utils.findRequiredViewAsType(source, R.id.s_switch, "field 's_switch'", Switch.class);
    target.tv_password_tip = Utils.findRequiredViewAsType(source, R.id.tv_password_tip, "field 'tv_password_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerPasswordActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.s_switch = null;
    target.tv_password_tip = null;
  }
}
