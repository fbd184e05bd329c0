/*
 * Binds the three password fields of UpdateLoginPasswordActivity by id from a root view and sets
 * them back to null on unbind; if a view is missing or of the wrong type, the lookup fails and
 * names the field.
 */
package com.android.jinmimi.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinmimi.R;

public class UpdateLoginPasswordActivity_ViewBinding implements Unbinder {
  private UpdateLoginPasswordActivity target;

  @UiThread
  public UpdateLoginPasswordActivity_ViewBinding(UpdateLoginPasswordActivity target) {
    // The decor view is the lookup root, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateLoginPasswordActivity_ViewBinding(UpdateLoginPasswordActivity target, View source) {
    this.target = target;

    target.et_oldpassword = Utils.findRequiredViewAsType(source, R.id.et_oldpassword, "field 'et_oldpassword'", EditText.class);
    target.et_newpassword = Utils.findRequiredViewAsType(source, R.id.et_newpassword, "field 'et_newpassword'", EditText.class);
    target.et_confignewpassword = Utils.findRequiredViewAsType(source, R.id.et_confignewpassword, "field 'et_confignewpassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateLoginPasswordActivity target = this.target;
    // Unbinding can happen only once; target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_oldpassword = null;
    target.et_newpassword = null;
    target.et_confignewpassword = null;
  }
}
