/*
 * Reads and writes one private preferences file, choosing the typed getter or putter from the
 * runtime type of the default or written value. The overloads without a Context use the
 * application context from MyApplication.
 */
package com.android.jinmimi.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.jinmimi.base.MyApplication;

/**
 * SharedPreferences 读写，值的类型由默认值（或写入值）的类型决定：String/Integer/Boolean
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "jinmimi";

    public static Object getParam(String key, Object defaultObject) {
        return getParam(MyApplication.getAppContext(), key, defaultObject);
    }

    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Only String, Integer and Boolean are handled. Any other default type, or null, reaches
        // the Boolean branch and fails on the cast or the unboxing. A stored value whose type
        // differs from the default's throws ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        }
        return sp.getBoolean(key, (Boolean) defaultObject);
    }

    public static void setParam(String key, Object object) {
        setParam(MyApplication.getAppContext(), key, object);
    }

    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else {
            editor.putBoolean(key, (Boolean) object);
        }
        // apply updates the in-memory values at once and writes the file in the background, so a
        // following getParam already sees the new value.
        editor.apply();
    }
}
