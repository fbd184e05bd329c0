/*
 * Binds the FrameLayout with id h5_frame_layout into H5Activity's h5FrameLayout field through
 * Butter Knife. It searches the decor view unless a root view is given, and unbind clears the
 * field once.
 */
package com.android.jinmimi.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinmimi.R;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  @UiThread
  public H5Activity_ViewBinding(H5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5Activity_ViewBinding(H5Activity target, View source) {
    this.target = target;

    target.h5FrameLayout = Utils.findRequiredViewAsType(source, R.id.h5_frame_layout, "field 'h5FrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field means any later unbind call fails the null check above.
    this.target = null;

    target.h5FrameLayout = null;
  }
}
