/*
 * Looks up LuckPanActivity's two image views and three text views by id and stores them in its
 * fields, then sets all five back to null in unbind. The one-argument constructor uses the
 * activity's window decor view as the search root. Each lookup throws if its id is missing or the
 * view has a different type.
 */
package com.android.jinmimi.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinmimi.R;

public class LuckPanActivity_ViewBinding implements Unbinder {
  private LuckPanActivity target;

  @UiThread
  public LuckPanActivity_ViewBinding(LuckPanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckPanActivity_ViewBinding(LuckPanActivity target, View source) {
    this.target = target;

    target.iv_pan = Utils.findRequiredViewAsType(source, R.id.iv_pan, "field 'iv_pan'", ImageView.class);
    target.iv_go = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'iv_go'", ImageView.class);
    target.tv_chance = Utils.findRequiredViewAsType(source, R.id.tv_chance, "field 'tv_chance'", TextView.class);
    target.tv_myprize = Utils.findRequiredViewAsType(source, R.id.tv_myprize, "field 'tv_myprize'", TextView.class);
    target.tv_allprize = Utils.findRequiredViewAsType(source, R.id.tv_allprize, "field 'tv_allprize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckPanActivity target = this.target;
    // Guards against a repeated unbind: target is cleared right after this check, so a second call
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_pan = null;
    target.iv_go = null;
    target.tv_chance = null;
    target.tv_myprize = null;
    target.tv_allprize = null;
  }
}
