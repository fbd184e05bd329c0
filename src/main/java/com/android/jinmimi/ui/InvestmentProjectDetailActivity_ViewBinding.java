/*
 * Binds one EditText and nine TextViews of InvestmentProjectDetailActivity to its fields and nulls
 * all ten on unbind. The one-argument constructor roots the lookups at the window's decor view. A
 * second unbind throws IllegalStateException.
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

public class InvestmentProjectDetailActivity_ViewBinding implements Unbinder {
  private InvestmentProjectDetailActivity target;

  @UiThread
  public InvestmentProjectDetailActivity_ViewBinding(InvestmentProjectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvestmentProjectDetailActivity_ViewBinding(InvestmentProjectDetailActivity target, View source) {
    this.target = target;

    // Several fields differ from their ids: tv_remain_money uses tv_remainmoney and tv_redbag uses
    // tv_red_bag. A layout rename must update the id given here, not the field name.
    target.tv_remain_money = Utils.findRequiredViewAsType(source, R.id.tv_remainmoney, "field 'tv_remain_money'", TextView.class);
    target.et_buymoney = Utils.findRequiredViewAsType(source, R.id.et_buymoney, "field 'et_buymoney'", EditText.class);
    target.tv_beginmoney = Utils.findRequiredViewAsType(source, R.id.tv_beginmoney, "field 'tv_beginmoney'", TextView.class);
    target.tv_limitmoney = Utils.findRequiredViewAsType(source, R.id.tv_limitmoney, "field 'tv_limitmoney'", TextView.class);
    target.tv_investtime = Utils.findRequiredViewAsType(source, R.id.tv_investtime, "field 'tv_investtime'", TextView.class);
    target.tv_investmentrate = Utils.findRequiredViewAsType(source, R.id.tv_investmentrate, "field 'tv_investmentrate'", TextView.class);
    target.tv_raserate = Utils.findRequiredViewAsType(source, R.id.tv_raserate, "field 'tv_raserate'", TextView.class);
    target.tv_account_money = Utils.findRequiredViewAsType(source, R.id.tv_accountmoney, "field 'tv_account_money'", TextView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    target.tv_redbag = Utils.findRequiredViewAsType(source, R.id.tv_red_bag, "field 'tv_redbag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestmentProjectDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields nulled here must match the ten bound in the constructor, or a view would stay
    // referenced after unbind.
    target.tv_remain_money = null;
    target.et_buymoney = null;
    target.tv_beginmoney = null;
    target.tv_limitmoney = null;
    target.tv_investtime = null;
    target.tv_investmentrate = null;
    target.tv_raserate = null;
    target.tv_account_money = null;
    target.tv_sure = null;
    target.tv_redbag = null;
  }
}
