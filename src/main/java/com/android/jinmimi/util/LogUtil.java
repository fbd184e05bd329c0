/*
 * Writes info logs under a fixed or a given tag, and String.valueOf turns a null message into the
 * text "null".
 */
package com.android.jinmimi.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "jinmimi";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
