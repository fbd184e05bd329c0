/*
 * Binds RegistOrLoginActivity's phone edit text and next text view by id and clears both in
 * unbind. The one-argument constructor uses the activity's window decor view as the root to
 * search.
 */
package com.android.jinmimi.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinmimi.R;

public class RegistOrLoginActivity_ViewBinding implements Unbinder {
  private RegistOrLoginActivity target;

  @UiThread
  public RegistOrLoginActivity_ViewBinding(RegistOrLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistOrLoginActivity_ViewBinding(RegistOrLoginActivity target, View source) {
    this.target = target;

    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistOrLoginActivity target = this.target;
    // Throws on a repeated unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.tv_next = null;
  }
}
