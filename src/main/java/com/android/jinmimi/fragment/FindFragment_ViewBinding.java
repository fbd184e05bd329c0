/*
 * Looks up seven clickable views in the fragment's layout and routes each one's clicks to the
 * matching FindFragment method. Each view is kept in a field only so that unbind can reach it,
 * detach its listener and drop the reference.
 */
package com.android.jinmimi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinmimi.R;

public class FindFragment_ViewBinding implements Unbinder {
    private FindFragment target;

    /**
     * References kept only for unbind, one per bound click target.
     */
    private View infoDisclosureView;
    private View platformNoticeView;
    private View newsView;
    private View commonProblemView;
    private View aboutUsView;
    private View customerServiceView;
    private View timesView;


    @UiThread
    public FindFragment_ViewBinding(final FindFragment target, View source) {
        // The target parameter is final so the listeners can call the fragment directly; the field
        // copy is what unbind checks.
        this.target = target;
        View view;

        // Throws when the id is not in the layout; the description string names the method for the
        // error message.
        view = Utils.findRequiredView(source, R.id.tv_infodisclosure, "method 'onInformationDisclosureClick'");
        infoDisclosureView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread handles its next
        // posted task, so a fast double tap does not start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInformationDisclosureClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_platformnotice, "method 'onPlatformNoticeClick'");
        platformNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlatformNoticeClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_news, "method 'onNewsClick'");
        newsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNewsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commonproblem, "method 'onCommonProblemClick'");
        commonProblemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommonProblemClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_versioninfo, "method 'onAboutUsClick'");
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAboutUsClick();
            }
        });
        // Routes to the handler that either requests the call permission or shows the call dialog.
        view = Utils.findRequiredView(source, R.id.tv_customerservice, "method 'onCustomerServiceClick'");
        customerServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCustomerServiceClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_times, "method 'onTimes'");
        timesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTimes();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target field doubles as the bound flag, so a second unbind throws instead of
        // touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener before dropping the view stops a retained view from calling into
        // the fragment after unbind.
        infoDisclosureView.setOnClickListener(null);
        infoDisclosureView = null;
        platformNoticeView.setOnClickListener(null);
        platformNoticeView = null;
        newsView.setOnClickListener(null);
        newsView = null;
        commonProblemView.setOnClickListener(null);
        commonProblemView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        customerServiceView.setOnClickListener(null);
        customerServiceView = null;
        timesView.setOnClickListener(null);
        timesView = null;
    }
}
