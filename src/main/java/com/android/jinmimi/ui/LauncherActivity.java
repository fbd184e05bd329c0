/*
 * Splash screen: asks the presenter for the open-screen picture and shows it, then after SHOW_TIME
 * (2000 ms) moves on, whether the request succeeded or failed. goNext opens the guide on first
 * run. When a gesture lock is on and a user is logged in, it opens the main screen with the unlock
 * screen on top; otherwise it opens the main screen alone. It then finishes the launcher.
 */
package com.android.jinmimi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.android.jinmimi.R;
import com.android.jinmimi.base.BaseActivity;
import com.android.jinmimi.bean.OpenScreenPicRetBean;
import com.android.jinmimi.mvp.contract.LauncherContract;
import com.android.jinmimi.mvp.model.LauncherModel;
import com.android.jinmimi.mvp.presenter.LauncherPresenter;
import com.android.jinmimi.util.LockUtil;
import com.android.jinmimi.util.SharedPreferencesUtil;
import com.android.jinmimi.util.UserInfoUtil;
import com.bumptech.glide.Glide;

//启动页：开屏图片，然后进入新手引导（第一次）或首页（有手势密码时先解锁）
public class LauncherActivity extends BaseActivity<LauncherPresenter, LauncherModel> implements LauncherContract.View {

    public static final String OPEN_SCREEN_POSITION = "1";//开屏图片的位置
    public static final String KEY_FIRST_RUN = "isFirstRun";//是否第一次启动
    public static final long SHOW_TIME = 2000;//开屏图片显示时间（毫秒）

    @BindView(R.id.iv_launcher)
    ImageView iv_launcher;

    /**
     * Created on the thread that builds the activity, the main thread, so goNext runs on the UI
     * thread.
     */
    Handler mHandler = new Handler();

    Runnable goNextRunnable = new Runnable() {
        @Override
        public void run() {
            goNext();
        }
    };

    @Override
    public void initParams(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void doTask() {
        mPresenter.onOpenScreenPicRequest(OPEN_SCREEN_POSITION);
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void onOpenScreenPicResponse(OpenScreenPicRetBean data) {
        Glide.with(this).load(data.getPicture()).into(iv_launcher);
        // The delay starts once the load is requested, not once the image appears.
        mHandler.postDelayed(goNextRunnable, SHOW_TIME);
    }

    @Override
    public void onError(String errMsg, String errCode) {
        //没有开屏图片或连不上服务器时照常进入
        mHandler.postDelayed(goNextRunnable, SHOW_TIME);
    }

    private void goNext() {
        // The flag defaults to true when unset and is written false before the guide starts, so
        // the guide shows only once.
        if ((boolean) SharedPreferencesUtil.getParam(this, KEY_FIRST_RUN, true)) {
            SharedPreferencesUtil.setParam(this, KEY_FIRST_RUN, false);
            startActivity(new Intent(this, GuideActivity.class));
        } else if (LockUtil.getPwdStatus(this) && UserInfoUtil.getUserInfo().getUserId() != 0) {
            //手势解锁页解锁成功后关闭自己，露出下面的首页
            startActivities(new Intent[]{new Intent(this, MainActivity.class), new Intent(this, GestureLockLoginActivity.class)});
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending goNextRunnable, so goNext does not open screens after the launcher is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
