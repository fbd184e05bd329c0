/*
 * Connects MyRedBagActivity's pager and tab strip fields to views found under a root view, and
 * sets them back to null on unbind.
 */
package com.android.jinmimi.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinmimi.R;

public class MyRedBagActivity_ViewBinding implements Unbinder {
    private MyRedBagActivity target;

    @UiThread
    public MyRedBagActivity_ViewBinding(MyRedBagActivity target) {
        // With no root given, the activity window's decor view is searched, so the layout must
        // already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyRedBagActivity_ViewBinding(MyRedBagActivity target, View source) {
        this.target = target;

        target.vp_pager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vp_pager'", ViewPager.class);
        // findRequiredViewAsType fails if the view with this id is missing or is not of the
        // requested type.
        target.tl_tab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tl_tab'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyRedBagActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vp_pager = null;
        target.tl_tab = null;
    }
}
