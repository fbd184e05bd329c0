/*
 * Keeps at most one spinner dialog in a static field. Showing a new one first dismisses the old
 * one, and dismissing clears the field, so repeated dismiss calls do nothing.
 */
package com.android.jinmimi.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 请求时的加载框（同一时间只有一个）
 */
public class LoadingProgressDialog {

    private static Dialog mDialog;

    /**
     * Must run on the UI thread. requestWindowFeature has to come before setContentView, and the
     * transparent window background leaves only the spinner visible.
     */
    public static void showProgressDialog(Context context) {
        dismissProgressDialog();
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(new ProgressBar(context));
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    public static void dismissProgressDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
