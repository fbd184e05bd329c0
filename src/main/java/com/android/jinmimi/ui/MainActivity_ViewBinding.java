/*
 * Fills MainActivity's four radio buttons and their radio group from the view tree when
 * constructed, and sets them back to null in unbind. With one argument the activity's window decor
 * view is searched; with two, any root the caller passes. A missing id or the wrong widget type
 * makes the lookup throw.
 */
package com.android.jinmimi.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinmimi.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.rb_home = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rb_home'", RadioButton.class);
    target.rb_managermoney = Utils.findRequiredViewAsType(source, R.id.rb_managermoney, "field 'rb_managermoney'", RadioButton.class);
    target.rb_find = Utils.findRequiredViewAsType(source, R.id.rb_find, "field 'rb_find'", RadioButton.class);
    target.rb_me = Utils.findRequiredViewAsType(source, R.id.rb_me, "field 'rb_me'", RadioButton.class);
    target.rg_group = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rg_group'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Unbind works once per binding: the first call drops the target reference, so any later call
    // hits this check and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_home = null;
    target.rb_managermoney = null;
    target.rb_find = null;
    target.rb_me = null;
    target.rg_group = null;
  }
}
