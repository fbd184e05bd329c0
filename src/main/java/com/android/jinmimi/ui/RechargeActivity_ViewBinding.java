/*
 * Finds RechargeActivity's five text views, two edit texts and one image view by id and stores
 * them in its fields, then nulls all eight in unbind. The single-argument constructor searches the
 * activity's window decor view, and any missing or mistyped view makes construction throw.
 */
package com.android.jinmimi.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinmimi.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    // tv_bankname is bound to id tv_card_number, the same id that RealNameAuthActivity's binding
    // uses for its own tv_bankname. tv_cardnumber, by contrast, has its own id, tv_cardnumber.
    target.tv_bankname = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tv_bankname'", TextView.class);
    target.tv_cardtype = Utils.findRequiredViewAsType(source, R.id.tv_cardtype, "field 'tv_cardtype'", TextView.class);
    target.tv_cardnumber = Utils.findRequiredViewAsType(source, R.id.tv_cardnumber, "field 'tv_cardnumber'", TextView.class);
    target.et_rechargemoney = Utils.findRequiredViewAsType(source, R.id.et_rechargemoney, "field 'et_rechargemoney'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.iv_bank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'iv_bank'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bankname = null;
    target.tv_cardtype = null;
    target.tv_cardnumber = null;
    target.et_rechargemoney = null;
    target.et_password = null;
    target.tv_submit = null;
    target.tv_tip = null;
    target.iv_bank = null;
  }
}
