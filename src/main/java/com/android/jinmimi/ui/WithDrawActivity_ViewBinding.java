/*
 * Binds WithDrawActivity's annotated view fields to the views in its layout, and clears them again
 * in unbind. Each lookup is by id and checked against the field's type. The description string
 * names the field in the error raised when a view is missing or has the wrong type. unbind may run
 * only once, because it nulls its own target reference first.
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

public class WithDrawActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as released.
   */
  private WithDrawActivity target;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    // Without an explicit root, views are searched under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target, View source) {
    this.target = target;

    target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'tvBankName'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_cardtype, "field 'tvCardType'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_cardnumber, "field 'tvCardNumber'", TextView.class);
    target.tvCanWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_canwithdrawalsmoney, "field 'tvCanWithdrawMoney'", TextView.class);
    target.etWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.et_withdrawalsmoney, "field 'etWithdrawMoney'", EditText.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_servicecharge, "field 'tvServiceCharge'", TextView.class);
    target.tvFinalWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_finalwithdrawlsmoney, "field 'tvFinalWithdrawMoney'", TextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvFree'", TextView.class);
    target.tvRestWithdrawTime = Utils.findRequiredViewAsType(source, R.id.tv_rest_withdrawals_time, "field 'tvRestWithdrawTime'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views, so the activity must not touch them afterwards.
    target.ivBank = null;
    target.tvBankName = null;
    target.tvCardType = null;
    target.tvCardNumber = null;
    target.tvCanWithdrawMoney = null;
    target.etWithdrawMoney = null;
    target.tvServiceCharge = null;
    target.tvFinalWithdrawMoney = null;
    target.tvFree = null;
    target.tvRestWithdrawTime = null;
    target.tvSubmit = null;
  }
}
