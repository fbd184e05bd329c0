/*
 * Binder for SetPayPasswordActivity: it looks up the activity's three input fields and its code
 * button in a root view and assigns them to the activity's fields, then clears those fields again
 * on unbind.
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

public class SetPayPasswordActivity_ViewBinding implements Unbinder {
  private SetPayPasswordActivity target;

  @UiThread
  public SetPayPasswordActivity_ViewBinding(SetPayPasswordActivity target) {
    // The window's decor view is used as the lookup root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayPasswordActivity_ViewBinding(SetPayPasswordActivity target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type; if it can't, the lookup fails and names the
    // field in its message.
    target.et_paypassword = Utils.findRequiredViewAsType(source, R.id.et_paypassword, "field 'et_paypassword'", EditText.class);
    target.et_configpaypassword = Utils.findRequiredViewAsType(source, R.id.et_configpaypassword, "field 'et_configpaypassword'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.tv_getcode = Utils.findRequiredViewAsType(source, R.id.tv_getcode, "field 'tv_getcode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPayPasswordActivity target = this.target;
    // Unbinding works only once; a second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_paypassword = null;
    target.et_configpaypassword = null;
    target.et_code = null;
    target.tv_getcode = null;
  }
}
