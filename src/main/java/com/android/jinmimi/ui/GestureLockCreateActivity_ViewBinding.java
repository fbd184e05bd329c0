/*
 * Binds the lock view, the nine image views iva to ivi and the warning text of a
 * GestureLockCreateActivity by id, and nulls all eleven fields again on unbind. The one-argument
 * constructor searches the activity's decor view, and the two-argument form searches the root it
 * is given. Each binding can be unbound only once.
 */
package com.android.jinmimi.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinmimi.R;
import com.android.jinmimi.widget.CustomLockView;

public class GestureLockCreateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; null means it has already been unbound.
   */
  private GestureLockCreateActivity target;

  @UiThread
  public GestureLockCreateActivity_ViewBinding(GestureLockCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GestureLockCreateActivity_ViewBinding(GestureLockCreateActivity target, View source) {
    this.target = target;

    // Each lookup needs a view of the stated type under source, and the string names the field in
    // the failure message.
    target.cl_gesture = Utils.findRequiredViewAsType(source, R.id.cl_gesture, "field 'cl_gesture'", CustomLockView.class);
    target.iva = Utils.findRequiredViewAsType(source, R.id.iva, "field 'iva'", ImageView.class);
    target.ivb = Utils.findRequiredViewAsType(source, R.id.ivb, "field 'ivb'", ImageView.class);
    target.ivc = Utils.findRequiredViewAsType(source, R.id.ivc, "field 'ivc'", ImageView.class);
    target.ivd = Utils.findRequiredViewAsType(source, R.id.ivd, "field 'ivd'", ImageView.class);
    target.ive = Utils.findRequiredViewAsType(source, R.id.ive, "field 'ive'", ImageView.class);
    target.ivf = Utils.findRequiredViewAsType(source, R.id.ivf, "field 'ivf'", ImageView.class);
    target.ivg = Utils.findRequiredViewAsType(source, R.id.ivg, "field 'ivg'", ImageView.class);
    target.ivh = Utils.findRequiredViewAsType(source, R.id.ivh, "field 'ivh'", ImageView.class);
    target.ivi = Utils.findRequiredViewAsType(source, R.id.ivi, "field 'ivi'", ImageView.class);
    target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tvWarn, "field 'tvWarn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GestureLockCreateActivity target = this.target;
    // A second call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so after unbind the activity no longer holds
    // these views.
    target.cl_gesture = null;
    target.iva = null;
    target.ivb = null;
    target.ivc = null;
    target.ivd = null;
    target.ive = null;
    target.ivf = null;
    target.ivg = null;
    target.ivh = null;
    target.ivi = null;
    target.tvWarn = null;
  }
}
