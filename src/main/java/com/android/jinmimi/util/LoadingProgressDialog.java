package com.android.jinmimi.util;

import android.app.Activity;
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

    public static void showProgressDialog(Context context) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        dismissProgressDialog();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCanceledOnTouchOutside(false);
        try {
            dialog.show();
            mDialog = dialog;
        } catch (Exception e) {
            LogUtil.i("LoadingProgressDialog", "show failed: " + e.getMessage());
        }
    }

    public static void dismissProgressDialog() {
        if (mDialog != null) {
            try {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            } catch (Exception e) {
                LogUtil.i("LoadingProgressDialog", "dismiss failed: " + e.getMessage());
            }
            mDialog = null;
        }
    }
}
