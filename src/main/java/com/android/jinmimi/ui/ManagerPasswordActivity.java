/*
 * Shows the password-management screen: a switch for the gesture lock, plus rows that open the
 * login-password and pay-password screens. onResume reads the lock status and the trade-password
 * flag again each time, so the switch and the tip text reflect changes made in the screens it
 * opened.
 */
package com.android.jinmimi.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.android.jinmimi.R;
import com.android.jinmimi.base.BaseActivity;
import com.android.jinmimi.bean.EventBusMessage;
import com.android.jinmimi.util.LockUtil;
import com.android.jinmimi.util.UserInfoUtil;

public class ManagerPasswordActivity extends BaseActivity {

    @BindView(R.id.s_switch)
    Switch s_switch;
    @BindView(R.id.tv_password_tip)
    TextView tv_password_tip;

    @Override
    public void initParams(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_managerpassword;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        TextView tv_title_text = findViewById(R.id.tv_title_text);
        tv_title_text.setText("管理密码");
    }

    @Override
    public void doTask() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Turning the switch on stores nothing here; it opens GestureLockCreateActivity, and the
        // switch is set again from LockUtil on the next resume.
        if (LockUtil.getPwdStatus(this)) {
            s_switch.setChecked(true);
        } else {
            s_switch.setChecked(false);
        }
        // The tip text depends on whether a trade password already exists.
        if (UserInfoUtil.getUserInfo().isHasTradePassword()) {
            tv_password_tip.setText("修改");
        } else {
            tv_password_tip.setText("设置");
        }
    }

    @Override
    public void onEventBusMainThread(EventBusMessage message) {
        super.onEventBusMainThread(message);
        // After the base handling, a "finish" event closes this screen.
        if (message.getMessage().equals("finish")) {
            finish();
        }
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.s_switch:
                // The click arrives after the toggle, so isChecked already holds the new state.
                // Turning it off disables the stored lock immediately.
                if (s_switch.isChecked()) {
                    startBaseActivity(GestureLockCreateActivity.class, new Bundle());
                } else {
                    LockUtil.setPwdStatus(this, false);
                }
                break;
            case R.id.rl_loginpassword:
                startBaseActivity(UpdateLoginPasswordActivity.class, new Bundle());
                break;
            case R.id.rl_setpaypassword:
                startBaseActivity(SetPayPasswordActivity.class, new Bundle());
                break;
        }
    }
}
