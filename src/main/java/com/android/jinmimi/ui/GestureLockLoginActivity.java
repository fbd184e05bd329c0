/*
 * Unlocks the app with the saved gesture pattern. initView loads the stored pattern from LockUtil
 * into the CustomLockView and registers a listener. A completed gesture closes the screen, and
 * each failed attempt lowers a counter shown in the tip text. Tapping the account-login link opens
 * LoginActivity and closes this screen instead.
 */
package com.android.jinmimi.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.jinmimi.R;
import com.android.jinmimi.base.BaseActivity;
import com.android.jinmimi.util.LockUtil;
import com.android.jinmimi.widget.CustomLockView;

//手势密码解锁
public class GestureLockLoginActivity extends BaseActivity {
    @BindView(R.id.cl_gesture)
    CustomLockView cl_gesture;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    /**
     * Remaining attempts. It starts at 4 to match setErrorTimes(4), so the first wrong gesture
     * shows 3.
     */
    int times = 4;

    @Override
    public void initParams(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gesturelocklogin;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The pattern comes from LockUtil, so the view checks input against what was stored
        // earlier.
        cl_gesture.setmIndexs(LockUtil.getPwd(this));
        cl_gesture.setErrorTimes(4);
        cl_gesture.setStatus(1);
        cl_gesture.setShow(false);
        cl_gesture.setOnCompleteListener(new CustomLockView.OnCompleteListener() {
            @Override
            public void onComplete(int[] indexs) {
                // The listener does not read indexs; reaching onComplete simply closes the screen.
                finish();
            }

            @Override
            public void onError() {
                // Decremented before the text is built, so each error shows the count left after
                // that attempt: 4 → 3 → 2.
                times--;
                tv_tip.setText("密码错误还有" + times + "次机会");
            }
        });
    }

    @Override
    public void doTask() {

    }

    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_loginbyaccount:
                // Switching to account login starts LoginActivity first, then finishes this screen
                // so it does not stay in the back stack.
                startBaseActivity(LoginActivity.class, null);
                finish();
                break;
        }
    }
}
