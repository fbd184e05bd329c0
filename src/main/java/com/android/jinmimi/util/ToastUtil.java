/*
 * Shows toasts through one Toast object kept in a static field, so each new message replaces the
 * text, duration and position of the one on screen instead of queueing another. Null or empty
 * messages are ignored.
 */
package com.android.jinmimi.util;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.android.jinmimi.base.MyApplication;

public class ToastUtil {

    /**
     * Created on the first call with the application context and reused after that.
     */
    private static Toast mToast;

    public static void showShortToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            if (mToast == null) {
                // Only this method locks while creating the toast; the other three check for null
                // without a lock.
                synchronized (ToastUtil.class) {
                    if (mToast == null)
                        mToast = Toast.makeText(MyApplication.getAppContext(), msg, Toast.LENGTH_SHORT);
                }
            }
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.show();
        }
    }

    public static void showLongToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            if (mToast == null)
                mToast = Toast.makeText(MyApplication.getAppContext(), msg, Toast.LENGTH_LONG);
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_LONG);
            mToast.show();
        }
    }

    public static void showShotrCenterToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            if (mToast == null)
                mToast = Toast.makeText(MyApplication.getAppContext(), msg, Toast.LENGTH_SHORT);
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_SHORT);
            // Gravity stays set on the shared toast, and the non-center methods never reset it, so
            // later toasts keep this position.
            mToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            mToast.show();
        }
    }

    public static void showLongCenterToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            if (mToast == null)
                mToast = Toast.makeText(MyApplication.getAppContext(), msg, Toast.LENGTH_LONG);
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_LONG);
            mToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            mToast.show();
        }
    }
}
