/*
 * Binds the add-card button, the card ListView and the add-card layout in BankCardManagerActivity
 * to their fields by view id, and sets them back to null on unbind.
 */
package com.android.jinmimi.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinmimi.R;

public class BankCardManagerActivity_ViewBinding implements Unbinder {
  private BankCardManagerActivity target;

  @UiThread
  public BankCardManagerActivity_ViewBinding(BankCardManagerActivity target) {
    // The activity's decor view is used as the search root, so its content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardManagerActivity_ViewBinding(BankCardManagerActivity target, View source) {
    this.target = target;

    // Each lookup fails if the layout lacks the id or holds a view of a different type.
    target.ib_add_back_card = Utils.findRequiredViewAsType(source, R.id.ib_add_back_card, "field 'ib_add_back_card'", ImageButton.class);
    target.lv_bank_card = Utils.findRequiredViewAsType(source, R.id.lv_bank_card, "field 'lv_bank_card'", ListView.class);
    target.ll_bankcard = Utils.findRequiredViewAsType(source, R.id.ll_bankcard, "field 'll_bankcard'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardManagerActivity target = this.target;
    // A repeated unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views.
    target.ib_add_back_card = null;
    target.lv_bank_card = null;
    target.ll_bankcard = null;
  }
}
