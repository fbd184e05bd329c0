/*
 * Binds ForgetPasswordActivity's four EditTexts and the get-code TextView to their layout views,
 * and nulls them on unbind. The one-argument constructor uses the window's decor view as the root,
 * so it needs the content view to be set already. unbind may be called once; a second call throws
 * IllegalStateException.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so a layout change
    // must keep these ids and widget types.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_newpassword = Utils.findRequiredViewAsType(source, R.id.et_newpassword, "field 'et_newpassword'", EditText.class);
    target.et_confignewpassword = Utils.findRequiredViewAsType(source, R.id.et_confignewpassword, "field 'et_confignewpassword'", EditText.class);
    target.tv_getcode = Utils.findRequiredViewAsType(source, R.id.tv_getcode, "field 'tv_getcode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.et_newpassword = null;
    target.et_confignewpassword = null;
    target.tv_getcode = null;
  }
}
