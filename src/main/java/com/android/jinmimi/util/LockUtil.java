/*
 * Stores the gesture password and its on/off switch through SharedPreferencesUtil, and turns the
 * stored digit string back into the index array that the lock view compares against.
 */
package com.android.jinmimi.util;

import android.content.Context;

/**
 * 手势密码：密码为九宫格点的下标（0-8）依次连成的字符串，如 "01258"，存在 SharedPreferences；
 * 另有开关状态（是否启用手势密码）
 */
public class LockUtil {

    private static final String KEY_PWD = "gesture_pwd";
    private static final String KEY_PWD_STATUS = "gesture_pwd_status";

    // 保存的手势密码，按点的下标顺序；没有设置时为空数组
    public static int[] getPwd(Context context) {
        // Each character becomes its digit value, so "01258" gives {0, 1, 2, 5, 8} and an unset
        // password gives an empty array. Characters other than digits give values outside 0-8.
        String pwd = (String) SharedPreferencesUtil.getParam(context, KEY_PWD, "");
        int[] indexs = new int[pwd.length()];
        for (int i = 0; i < indexs.length; i++) {
            indexs[i] = pwd.charAt(i) - '0';
        }
        return indexs;
    }

    public static void setPwd(Context context, String pwd) {
        SharedPreferencesUtil.setParam(context, KEY_PWD, pwd);
    }

    public static boolean getPwdStatus(Context context) {
        return (boolean) SharedPreferencesUtil.getParam(context, KEY_PWD_STATUS, false);
    }

    public static void setPwdStatus(Context context, boolean status) {
        SharedPreferencesUtil.setParam(context, KEY_PWD_STATUS, status);
    }
}
