/*
 * Application that keeps a static application context and a static list of live activities. A
 * lifecycle callback adds each activity on creation and removes it on destruction.
 */
package com.android.jinmimi.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

    private static Context mContext;
    // 当前存活的 Activity，供 CommonUtil.isActivityExsit 判断
    private static final List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context is stored instead of this instance, and getAppContext returns
        // null until onCreate has run.
        mContext = getApplicationContext();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // The list keeps creation order. The same list object is returned to callers, so
                // changes they make to it affect this record.
                activityList.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityList.remove(activity);
            }
        });
    }

    public static Context getAppContext() {
        return mContext;
    }

    public static List<Activity> getActivityList() {
        return activityList;
    }
}
