/*
 * Resets a forgotten password in two steps. tv_getcode asks the presenter to send a code to the
 * phone number, and tv_findbackpassword sends the phone, code and new password once local checks
 * pass. Requesting a code starts a countdown on tv_getcode run by MyHandler, which reposts itself
 * each second and re-enables the button when the countdown ends. The seconds left live in the
 * activity's second field, which the click handler, MyHandler and onError all share. onDestroy
 * drops pending ticks, and both a successful reset and an EventBus "finish" message close the
 * screen.
 */
package com.android.jinmimi.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.android.jinmimi.R;
import com.android.jinmimi.base.BaseActivity;
import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.EventBusMessage;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.mvp.ErrorCodeConstans;
import com.android.jinmimi.mvp.contract.ForgetPasswordContract;
import com.android.jinmimi.mvp.model.ForgetPasswordModel;
import com.android.jinmimi.mvp.presenter.ForgetPasswordPresenter;
import com.android.jinmimi.util.ToastUtil;
import com.android.jinmimi.util.UserInfoUtil;

import java.lang.ref.WeakReference;

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenter, ForgetPasswordModel> implements ForgetPasswordContract.View {


    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_newpassword)
    EditText et_newpassword;
    @BindView(R.id.et_confignewpassword)
    EditText et_confignewpassword;
    @BindView(R.id.tv_getcode)
    TextView tv_getcode;

    @Override
    public void initParams(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgetpassword;
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
    }


    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title_text)).setText("忘记密码");
        // The handler is created here. The countdown and onDestroy both use mHandler after this
        // point.
        mHandler = new MyHandler(this);
    }

    @Override
    public void doTask() {

    }

    MyHandler mHandler;
    /**
     * The message code for countdown ticks; handleMessage ignores any other what.
     */
    final int COUNTDOWN_CODE = 101;
    /**
     * Seconds left in the countdown. Each code request sets it to 60, and MyHandler counts it down
     * to 0.
     */
    int second = 60;

    /**
     * Holds the activity only through a weak reference, so a pending delayed message does not keep
     * the activity reachable.
     */
    private static class MyHandler extends Handler {

        WeakReference<ForgetPasswordActivity> activityWeakReference;

        private MyHandler(ForgetPasswordActivity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ForgetPasswordActivity activity = activityWeakReference.get();
            // Each tick lowers second, shows it and schedules the next tick one second later.
            // Starting from 60, the label reads 59s after one second and 0s after sixty ticks. The
            // sixty-first tick takes the else branch, so the button comes back after about 61
            // seconds.
            if (msg.what == activity.COUNTDOWN_CODE) {
                if (activity.second > 0) {
                    activity.second--;
                    activity.tv_getcode.setText(activity.second + "s");
                    activity.mHandler.sendEmptyMessageDelayed(activity.COUNTDOWN_CODE, 1000);
                } else {
                    // This branch is reached early when onError has set second to 0. The next tick
                    // then restores the label and enables the button.
                    activity.second = 0;
                    activity.tv_getcode.setEnabled(true);
                    activity.tv_getcode.setText("获取验证码");
                }
            }
        }
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes all pending ticks so none of them runs after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onWidgetClick(View view) {
        // The keyboard is hidden for every click before the click is sent on by id.
        InputMethodManager manager = ((InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE));
        manager.hideSoftInputFromWindow(getWindow().getDecorView()
                        .getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        switch (view.getId()) {
            case R.id.tv_findbackpassword:
                InputMethodManager manager1 = ((InputMethodManager) getSystemService(
                        INPUT_METHOD_SERVICE));
                manager1.hideSoftInputFromWindow(getWindow().getDecorView()
                                .getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                // The checks run in order and stop at the first failure with a toast: phone, code,
                // password, a length of at least 6, then a matching confirmation.
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    ToastUtil.showShortToast("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(et_code.getText().toString().trim())) {
                    ToastUtil.showShortToast("验证码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(et_newpassword.getText().toString().trim())) {
                    ToastUtil.showShortToast("登录密码不能为空");
                    return;
                }
                if (et_newpassword.getText().toString().trim().length() < 6) {
                    ToastUtil.showShortToast("请输入6~16位字母和数字登录密码");
                    return;
                }
                // Both passwords are compared after trimming, so leading and trailing spaces are
                // ignored.
                if (!et_newpassword.getText().toString().trim().equals(et_confignewpassword.getText().toString().trim())) {
                    ToastUtil.showShortToast("两次密码输入不一致");
                    return;
                }
                mPresenter.onLoginFindpwdRequest(et_phone.getText().toString().trim(),
                        et_code.getText().toString().trim(),
                        et_newpassword.getText().toString().trim());

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_getcode:
                InputMethodManager manager2 = ((InputMethodManager) getSystemService(
                        INPUT_METHOD_SERVICE));
                manager2.hideSoftInputFromWindow(getWindow().getDecorView()
                                .getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    ToastUtil.showShortToast("手机号不能为空");
                    return;
                }
                // The countdown starts as soon as the request is sent, without waiting for the
                // reply. onError sets second to 0, so a failed request ends the countdown on the
                // next tick.
                mPresenter.onSmsFindpwdRequest(et_phone.getText().toString().trim());
                second = 60;
                mHandler.sendEmptyMessageDelayed(COUNTDOWN_CODE, 1000);
                tv_getcode.setText(second + "s");
                // The button is disabled while counting, so a repeat tap cannot start a second
                // countdown.
                tv_getcode.setEnabled(false);
                break;
            case R.id.tv_register:
                startBaseActivity(RegisterActivity.class, new Bundle());
                break;
            default:
                break;
        }
    }

    @Override
    public void onEventBusMainThread(EventBusMessage message) {
        super.onEventBusMainThread(message);
        // Only an exact "finish" message opens LoginActivity and closes this screen.
        if (message.getMessage().equals("finish")) {
            startBaseActivity(LoginActivity.class, new Bundle());
            finish();
        }
    }


    @Override
    public void onError(String errMsg, String errCode) {
        ToastUtil.showShortToast(errMsg);
        // Setting second to 0 makes the next pending tick end the countdown and re-enable
        // tv_getcode. With no countdown running, this has no visible effect.
        second = 0;
        // For the logged-in-elsewhere code, the stored user id is set to 0 and saved.
        if (errCode.equals(ErrorCodeConstans.LOGIN_OUT_OTHERPLACE)) {
            UserInfoBean infoBean = UserInfoUtil.getUserInfo();
            infoBean.setUserId(0L);
            UserInfoUtil.updateUserInfo(infoBean);
        }

    }

    @Override
    public void onSmsFindpwdResponse(BaseResponseBean baseResponseBean) {
        // Only shows the server message; the countdown keeps running.
        ToastUtil.showShortToast(baseResponseBean.getResultMsg());
    }

    @Override
    public void onLoginFindpwdResponse(BaseResponseBean baseResponseBean) {
        ToastUtil.showShortToast(baseResponseBean.getResultMsg());
        finish();
    }
}
