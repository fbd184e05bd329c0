/*
 * Binds the views of InvestmentDetailActivity's layout to its fields, and clears them again in
 * unbind. The one-argument constructor searches the activity's window decor view. The two-argument
 * constructor looks up each id under the given source view and casts it to the field's declared
 * type. Utils.findRequiredViewAsType fails with an exception that names the field when a view is
 * missing or has another type. unbind may run only once per binding, because it drops the target
 * reference before clearing the fields.
 */
package com.android.jinmimi.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinmimi.R;

public class InvestmentDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept so that unbind can reach its fields; it is null after unbind, and
   * that is how a second unbind is detected.
   */
  private InvestmentDetailActivity target;

  @UiThread
  public InvestmentDetailActivity_ViewBinding(InvestmentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvestmentDetailActivity_ViewBinding(InvestmentDetailActivity target, View source) {
    this.target = target;

    target.tv_investmenttype = Utils.findRequiredViewAsType(source, R.id.tv_investmenttype, "field 'tv_investmenttype'", TextView.class);
    target.tv_investmentrate = Utils.findRequiredViewAsType(source, R.id.tv_investmentrate, "field 'tv_investmentrate'", TextView.class);
    target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    target.tv_totalmoney = Utils.findRequiredViewAsType(source, R.id.tv_totalmoney, "field 'tv_totalmoney'", TextView.class);
    target.tv_beginmoney = Utils.findRequiredViewAsType(source, R.id.tv_beginmoney, "field 'tv_beginmoney'", TextView.class);
    target.tv_limitmoney = Utils.findRequiredViewAsType(source, R.id.tv_limitmoney, "field 'tv_limitmoney'", TextView.class);
    target.tv_bengintime = Utils.findRequiredViewAsType(source, R.id.tv_bengintime, "field 'tv_bengintime'", TextView.class);
    target.ll_cashback = Utils.findRequiredViewAsType(source, R.id.ll_cashback, "field 'll_cashback'", LinearLayout.class);
    target.tv_cashback = Utils.findRequiredViewAsType(source, R.id.tv_cashback, "field 'tv_cashback'", TextView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.rl_newbody = Utils.findRequiredViewAsType(source, R.id.rl_newbody, "field 'rl_newbody'", RelativeLayout.class);
    // The field names and layout ids differ from here on (tvRateType ← tv_rate_type, tvCashBack ←
    // tv_cash_back, tvNewRule ← new_rule), so renaming either side means editing this line.
    target.tvRateType = Utils.findRequiredViewAsType(source, R.id.tv_rate_type, "field 'tvRateType'", TextView.class);
    target.tvCashBack = Utils.findRequiredViewAsType(source, R.id.tv_cash_back, "field 'tvCashBack'", TextView.class);
    target.tvNewRule = Utils.findRequiredViewAsType(source, R.id.new_rule, "field 'tvNewRule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestmentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call throws instead of running again.
    this.target = null;

    // Nulling every bound field lets the views be collected even while the activity object stays
    // referenced.
    target.tv_investmenttype = null;
    target.tv_investmentrate = null;
    target.tv_endtime = null;
    target.tv_totalmoney = null;
    target.tv_beginmoney = null;
    target.tv_limitmoney = null;
    target.tv_bengintime = null;
    target.ll_cashback = null;
    target.tv_cashback = null;
    target.tv_buy = null;
    target.rl_newbody = null;
    target.tvRateType = null;
    target.tvCashBack = null;
    target.tvNewRule = null;
  }
}
