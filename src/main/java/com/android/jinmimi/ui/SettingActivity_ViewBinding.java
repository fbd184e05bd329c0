/*
 * Assigns SettingActivity's four text views from the view tree when constructed and sets them back
 * to null in unbind. The one-argument constructor searches the activity's window decor view, and
 * each lookup throws if its id is absent or the view is not a TextView.
 */
package com.android.jinmimi.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinmimi.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.tv_cachesize = Utils.findRequiredViewAsType(source, R.id.tv_cachesize, "field 'tv_cachesize'", TextView.class);
    target.tv_phonenumber = Utils.findRequiredViewAsType(source, R.id.tv_phonenumber, "field 'tv_phonenumber'", TextView.class);
    target.tv_auth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tv_auth'", TextView.class);
    target.tv_bankcardstate = Utils.findRequiredViewAsType(source, R.id.tv_bankcardstate, "field 'tv_bankcardstate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cachesize = null;
    target.tv_phonenumber = null;
    target.tv_auth = null;
    target.tv_bankcardstate = null;
  }
}
