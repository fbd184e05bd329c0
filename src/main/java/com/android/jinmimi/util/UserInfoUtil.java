/*
 * Caches the current user in a static field: it is loaded lazily from JSON in preferences and
 * written back as JSON on each update. Both paths pass the bean through fillDefaults before it is
 * used or stored.
 */
package com.android.jinmimi.util;

import android.content.Context;

import com.android.jinmimi.base.MyApplication;
import com.android.jinmimi.bean.UserInfoBean;
import com.google.gson.Gson;

/**
 * 当前用户信息：第一次用时从 SharedPreferences（Gson）读出并保存在内存中，userId 为 0 表示未登录；
 * from / versionCode 总是当前客户端的值（接口公共参数）
 */
public class UserInfoUtil {

    private static final String KEY_USER_INFO = "user_info";
    private static final String FROM = "android";

    private static UserInfoBean mUserInfoBean;

    public static UserInfoBean getUserInfo() {
        if (mUserInfoBean == null) {
            //没有保存过时 fromJson("") 为 null
            UserInfoBean bean = new Gson().fromJson((String) SharedPreferencesUtil.getParam(KEY_USER_INFO, ""), UserInfoBean.class);
            mUserInfoBean = bean == null ? new UserInfoBean() : bean;
            fillDefaults(mUserInfoBean);
        }
        return mUserInfoBean;
    }

    /**
     * The bean must not be null, since fillDefaults calls its setters. The cache keeps the given
     * object itself, so later changes to it show in getUserInfo without being saved.
     */
    public static void updateUserInfo(UserInfoBean bean) {
        mUserInfoBean = bean;
        fillDefaults(mUserInfoBean);
        SharedPreferencesUtil.setParam(KEY_USER_INFO, new Gson().toJson(mUserInfoBean));
    }

    private static void fillDefaults(UserInfoBean bean) {
        bean.setFrom(FROM);
        bean.setVersionCode(getVersionCode());
    }

    /**
     * Falls back to 0 when the package lookup throws.
     */
    private static int getVersionCode() {
        try {
            Context context = MyApplication.getAppContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
