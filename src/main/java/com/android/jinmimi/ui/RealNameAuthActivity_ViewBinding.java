/*
 * Binds RealNameAuthActivity's four edit texts and three text views by id when constructed and
 * sets all seven back to null in unbind. The one-argument form searches the activity's window
 * decor view.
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

public class RealNameAuthActivity_ViewBinding implements Unbinder {
  private RealNameAuthActivity target;

  @UiThread
  public RealNameAuthActivity_ViewBinding(RealNameAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthActivity_ViewBinding(RealNameAuthActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view is not of the given class, so
    // the layout must hold all seven views.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_cardnumber = Utils.findRequiredViewAsType(source, R.id.et_cardnumber, "field 'et_cardnumber'", EditText.class);
    target.et_branchbankname = Utils.findRequiredViewAsType(source, R.id.et_branchbankname, "field 'et_branchbankname'", EditText.class);
    target.et_bankcardnumber = Utils.findRequiredViewAsType(source, R.id.et_bankcardnumber, "field 'et_bankcardnumber'", EditText.class);
    target.tv_bankarea = Utils.findRequiredViewAsType(source, R.id.tv_bankarea, "field 'tv_bankarea'", TextView.class);
    // tv_bankname is looked up under id tv_card_number, so the field name and the layout id
    // differ. Renaming either side must keep this pairing.
    target.tv_bankname = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tv_bankname'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameAuthActivity target = this.target;
    // Throws on a repeated unbind, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_cardnumber = null;
    target.et_branchbankname = null;
    target.et_bankcardnumber = null;
    target.tv_bankarea = null;
    target.tv_bankname = null;
    target.tv_submit = null;
  }
}
