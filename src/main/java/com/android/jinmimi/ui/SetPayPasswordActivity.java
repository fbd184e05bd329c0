/*
 * Collects a trade password (entered twice) and an SMS code, checks them locally and passes them
 * to the presenter, which answers through onSmsTradeResponse, onPaypwdResponse or onError. Tapping
 * the code button starts a 60-second countdown. MyHandler drives it by rescheduling itself once
 * per second, and it shares the second counter and tv_getcode with the activity. On success the
 * cached user info is marked as having a trade password. The screen then shows a dialog and posts
 * an event if it was opened from RealNameAuthActivity; otherwise it toasts and closes.
 */
package com.android.jinmimi.ui;

import android.content.Context;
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
import com.android.jinmimi.mvp.contract.SetPayPwdContract;
import com.android.jinmimi.mvp.model.SetPayPwdModel;
import com.android.jinmimi.mvp.presenter.SetPayPwdPresenter;
import com.android.jinmimi.util.AlertDialogUtil;
import com.android.jinmimi.util.ToastUtil;
import com.android.jinmimi.util.UserInfoUtil;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class SetPayPasswordActivity extends BaseActivity<SetPayPwdPresenter, SetPayPwdModel> implements SetPayPwdContract.View {
    @BindView(R.id.et_paypassword)
    EditText     et_paypassword;
    @BindView(R.id.et_configpaypassword)
    EditText     et_configpaypassword;
    @BindView(R.id.et_code)
    EditText     et_code;
    @BindView(R.id.tv_getcode)
    TextView     tv_getcode;
    /**
     * Name of the calling screen, read from the "from" extra and compared with
     * RealNameAuthActivity's simple name after a successful save; the empty-string default keeps
     * that comparison off null when the extra is absent.
     */
    String       from;
    MyHandler    mHandler;
    final int    COUNTDOWN_CODE = 101;
    /**
     * Seconds left in the countdown; the handler decrements it once per tick, and setting it to 0
     * from elsewhere makes the next tick end the countdown.
     */
    int          second         = 60;

    @Override
    public void initParams(Bundle bundle) {
        from = bundle.getString("from", "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setpaypassword;
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);

    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title_text)).setText("设置交易密码");
        // The handler keeps only a weak reference to the activity, so queued countdown ticks do
        // not hold the activity itself.
        mHandler = new MyHandler(this);
    }

    @Override
    public void doTask() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued countdown tick so handleMessage is not run for this screen after it is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);

    }

    @Override
    public void onWidgetClick(View view) {
        // The keyboard is hidden before any button is handled, whichever one was tapped.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_getcode:
                // The request is sent and the counter reset to 60; the first tick arrives after
                // one second and shows "59s", so the button stays disabled for about 60 seconds.
                mPresenter.onSmsTradeRequest();
                second = 60;
                mHandler.sendEmptyMessageDelayed(COUNTDOWN_CODE, 1000);
                tv_getcode.setText("60s");
                tv_getcode.setEnabled(false);
                break;
            case R.id.tv_sure:
                // Checks run in order and stop at the first failure: code empty, password empty,
                // password shorter than 6 after trimming, confirmation different. Only the lower
                // length bound is enforced, so "1234567" passes these checks.
                if (TextUtils.isEmpty(et_code.getText().toString().trim())) {
                    ToastUtil.showShortToast("验证码不能为空");
                } else if (TextUtils.isEmpty(et_paypassword.getText().toString().trim())) {
                    ToastUtil.showShortToast("交易密码不能为空");
                } else if (et_paypassword.getText().toString().trim().length() < 6) {
                    ToastUtil.showShortToast("交易密码应为6位");
                } else if (!et_paypassword.getText().toString().trim().equals(et_configpaypassword.getText().toString().trim())) {
                    ToastUtil.showShortToast("两次密码输入不一致");
                } else {
                    // The numeric user id becomes a string by concatenation with an empty string;
                    // all values are trimmed exactly as they were in the checks.
                    mPresenter.onPaypwdRequest(UserInfoUtil.getUserInfo().getUserId()+"", et_paypassword.getText().toString().trim(), et_code.getText().toString().trim());
                }
                break;
        }

    }

    @Override
    public void onError(String errMsg, String errCode) {
        // Zeroing the counter makes the next pending tick take the else branch, which re-enables
        // the code button so a new code can be requested after a failure.
        second = 0;
        ToastUtil.showShortToast(errMsg);
        // For the logged-in-elsewhere code, the cached user id is set to 0 and saved.
        if(errCode.equals(ErrorCodeConstans.LOGIN_OUT_OTHERPLACE)){
            UserInfoBean userInfoBean=UserInfoUtil.getUserInfo();
            userInfoBean.setUserId(0l);
            UserInfoUtil.updateUserInfo(userInfoBean);

        }
    }

    @Override
    public void onSmsTradeResponse(BaseResponseBean baseResponseBean) {
        ToastUtil.showShortToast(baseResponseBean.getResultMsg());
    }

    @Override
    public void onPaypwdResponse(BaseResponseBean baseResponseBean) {
        UserInfoBean userInfoBean = UserInfoUtil.getUserInfo();
        userInfoBean.setHasTradePassword(true);
        UserInfoUtil.updateUserInfo(userInfoBean);
        // Coming from real-name verification, the dialog's confirm button posts
        // "change_tab_investment" and closes. Any other caller just sees the server message and
        // the screen closes at once.
        if(from.equals(RealNameAuthActivity.class.getSimpleName())){
            AlertDialogUtil.showSingleCommonTipDialog(this, "提示", "恭喜您交易密码设置成功", "确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBusMessage eventBusMessage=new EventBusMessage("change_tab_investment");
                    EventBus.getDefault().post(eventBusMessage);
                    finish();
                }
            });
        }else {
            ToastUtil.showShortToast(baseResponseBean.getResultMsg());
            finish();
        }
    }

    private static class MyHandler extends Handler {
        WeakReference<SetPayPasswordActivity> activityWeakReference;

        private MyHandler(SetPayPasswordActivity activity) {
            this.activityWeakReference = new WeakReference<SetPayPasswordActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SetPayPasswordActivity activity = activityWeakReference.get();
            switch (msg.what) {
                // Matches COUNTDOWN_CODE. While seconds remain it decrements, shows a label such
                // as "59s" and schedules the next tick. At 0 it stops rescheduling, re-enables the
                // button and restores its label.
                case 101:
                    if (activity.second > 0) {
                        activity.second = activity.second - 1;
                        activity.tv_getcode.setText(activity.second + "s");
                        activity.mHandler.sendEmptyMessageDelayed(activity.COUNTDOWN_CODE, 1000);
                    }else {
                        activity.second=0;
                        activity.tv_getcode.setEnabled(true);
                        activity.tv_getcode.setText("获取验证码");
                    }
                    break;
            }
        }
    }
}
