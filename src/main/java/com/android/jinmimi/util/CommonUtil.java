/*
 * Small static helpers for screen measurement, checking whether an activity instance is still
 * running in the application's activity list, and validating input. The phone check accepts only a
 * mainland-format number, and the URL check lets through only http or https links whose host
 * equals the host of Constans.BASE_URL.
 */
package com.android.jinmimi.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

import com.android.jinmimi.base.MyApplication;
import com.android.jinmimi.http.Constans;

import java.util.regex.Pattern;

public class CommonUtil {

    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px. System resources are used, so no Context is
        // needed.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    // 该 Activity 是否还在（未销毁）
    public static boolean isActivityExsit(Context context, Class<?> cls) {
        for (Activity activity : MyApplication.getActivityList()) {
            // Matches the exact class only, not subclasses, and an instance that is finishing
            // counts as gone.
            if (activity.getClass() == cls && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    // 大陆手机号：1 开头的 11 位数字
    public static boolean isChinaPhoneLegal(String phone) {
        // Exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits. A number whose
        // second digit is 2, or one that is 10 digits long, fails, as do null and empty input.
        return !TextUtils.isEmpty(phone) && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    // 只打开本平台的 http(s) 页面（推送里带来的链接会在带 JS 接口的 H5Activity 中打开）
    public static boolean isLegalWebSite(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // The scheme comparison ignores case, so HTTPS passes while schemes such as file or
        // javascript return false.
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return false;
        }
        String host = uri.getHost();
        // The host must equal BASE_URL's host exactly, ignoring case, so subdomains and other
        // hosts fail. Port and path are not compared, and a URL with no host returns false.
        return host != null && host.equalsIgnoreCase(Uri.parse(Constans.BASE_URL).getHost());
    }
}
