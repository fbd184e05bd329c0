/*
 * Registration form, prefilled with the phone number passed in. The agreement checkbox switches
 * the register button's clickability and background. Tapping get-code asks the presenter for an
 * SMS and starts a 60-second countdown. MyHandler drives that countdown one message per second
 * through the shared field second, which onError sets to 0 to end it early. Registering checks the
 * fields and reads the build channel. On Android M and later it needs READ_PHONE_STATE first, and
 * if that is missing the request is sent from onRequestPermissionsResult. The request carries MD5
 * hashes of the IMEI and MAC address. On success the user info is stored and MainActivity starts
 * in a fresh task.
 */
package com.android.jinmimi.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.android.jinmimi.R;
import com.android.jinmimi.base.BaseActivity;
import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.fragment.MeFragment;
import com.android.jinmimi.http.Constans;
import com.android.jinmimi.mvp.ErrorCodeConstans;
import com.android.jinmimi.mvp.contract.RegisterContract;
import com.android.jinmimi.mvp.model.RegisterModel;
import com.android.jinmimi.mvp.presenter.RegisterPresenter;
import com.android.jinmimi.util.MobileInfoUtil;
import com.android.jinmimi.util.ToastUtil;
import com.android.jinmimi.util.UserInfoUtil;
import com.fuiou.mobile.util.MD5UtilString;
import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;

import java.lang.ref.WeakReference;

public class RegisterActivity extends BaseActivity<RegisterPresenter, RegisterModel> implements RegisterContract.View {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_invitationcode)
    EditText et_invitationcode;
    @BindView(R.id.tv_getcode)
    TextView tv_getcode;

    @BindView(R.id.cb_register)
    CheckBox cbRegister;
    @BindView(R.id.tv_register)
    Button tvRegister;

    /**
     * Created in initView and cleared in onDestroy. It posts the countdown ticks that update
     * tv_getcode.
     */
    MyHandler mHandler;
    String phone;
    private String umeng_channel;
    /**
     * The handler matches the literal 101, so this value must stay 101 for the countdown to run.
     */
    private final int COUNTDOWN_CODE=101;
    private final int PERMISSION_CODE=102;
    /**
     * Seconds left on the countdown. Click handling resets it to 60, the handler decrements it,
     * and onError sets it to 0 so the next tick re-enables the button.
     */
    int second=60;

    @Override
    public void initParams(Bundle bundle) {
        // Reads the bundle without a null check, so callers must pass one. A missing "phone" key
        // gives "" and leaves the field empty in doTask.
        phone = bundle.getString("phone","");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
    }

    @Override
    public void initView() {
        TextView tv_title_text = findViewById(R.id.tv_title_text);
        tv_title_text.setText("注册");
        // Built before any click can reach onWidgetClick, which posts to it.
        mHandler=new MyHandler(this);
        cbRegister.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @TargetApi(16)
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only clickability and background change. The button's state before the first
                // check change comes from the layout.
                if (isChecked){
                    tvRegister.setClickable(true);
                    tvRegister.setBackground(getResources().getDrawable(R.drawable.button_selector));

                }else{
                    tvRegister.setClickable(false);
                    tvRegister.setBackground(getResources().getDrawable(R.drawable.not_button_select));
                }
            }
        });
    }

    @Override
    public void doTask() {
        if (!TextUtils.isEmpty(phone)) {
            et_phone.setText(phone);
            // Puts the cursor after the prefilled number.
            et_phone.setSelection(phone.length());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick, so the handler gets no message after the activity is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onWidgetClick(View view) {
        //关闭虚拟键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_userprotocol://用户协议
                Bundle bundle = new Bundle();
                bundle.putString("title", "注册协议");
                bundle.putString("url", Constans.BASE_URL + Constans.REGISTRATION);
                startBaseActivity(H5Activity.class, bundle);
                break;
            case R.id.tv_go_login://去登录
                startBaseActivity(LoginActivity.class, null);
                finish();
                break;
            case R.id.tv_getcode://获取验证码
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    ToastUtil.showShortToast("手机号不能为空");
                } else {
                    // The countdown starts right away, whatever the request's outcome. A failure
                    // reaches onError, which zeroes second and stops it on the next tick.
                    mPresenter.onSMSRegisterRequest(et_phone.getText().toString().trim());
                    second=60;
                    mHandler.sendEmptyMessageDelayed(COUNTDOWN_CODE,1000);
                    // Shows 60s at once. The first tick a second later shows 59s.
                    tv_getcode.setText(60+"s");
                    tv_getcode.setEnabled(false);
                }
                break;
            case R.id.tv_register:
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    ToastUtil.showShortToast("手机号不能为空");
                } else if (TextUtils.isEmpty(et_code.getText().toString().trim())) {
                    ToastUtil.showShortToast("验证码不能为空");
                } else if (TextUtils.isEmpty(et_password.getText().toString().trim())) {
                    ToastUtil.showShortToast("登录密码不能为空");
                } else if (et_password.getText().toString().trim().length() < 6) {
                    ToastUtil.showShortToast("请输入6~16位字母和数字登录密码");
                } else {
                    // If no channel info is found, umeng_channel keeps its earlier value, which is
                    // null at first.
                    ChannelInfo info = WalleChannelReader.getChannelInfo(this);
                    if (info != null) {
                        umeng_channel = info.getChannel();
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                            // The registration request is not sent on this path. It is sent from
                            // onRequestPermissionsResult once the user grants the permission.
                            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},PERMISSION_CODE);
                        } else {
                            String deviceID_md5 = MD5UtilString.MD5Encode(MobileInfoUtil.getIMEI(this));
                            // Colons are stripped from the MAC before hashing, so the hash covers
                            // only the hex digits.
                            String macAddress = MD5UtilString.MD5Encode(MobileInfoUtil.getMAC(this).replace(":", ""));
                            mPresenter.onRegisterRequest(et_phone.getText().toString().trim(), et_password.getText().toString().trim(), et_code.getText().toString().trim(), et_invitationcode.getText().toString().trim(), umeng_channel, deviceID_md5, macAddress);
                        }
                    } else {
                        String deviceID_md5 = MD5UtilString.MD5Encode(MobileInfoUtil.getIMEI(this));
                        String macAddress = MD5UtilString.MD5Encode(MobileInfoUtil.getMAC(this).replace(":", ""));
                        mPresenter.onRegisterRequest(et_phone.getText().toString().trim(), et_password.getText().toString().trim(), et_code.getText().toString().trim(), et_invitationcode.getText().toString().trim(), umeng_channel,deviceID_md5, macAddress);
                    }
                }
                break;
        }
    }

    @Override
    public void onError(String errMsg, String errCode) {
        ToastUtil.showShortToast(errMsg);
        // Ends any running countdown: the next tick sees 0 and restores the get-code button.
        second = 0;
        // This error code clears the stored user id to 0 and keeps the rest of the saved user
        // info.
        if (errCode.equals(ErrorCodeConstans.LOGIN_OUT_OTHERPLACE)) {
            UserInfoBean infoBean = UserInfoUtil.getUserInfo();
            infoBean.setUserId(0L);
            UserInfoUtil.updateUserInfo(infoBean);
        }
    }

    @Override
    public void onRegisterResponse(UserInfoBean infoBean) {
        UserInfoBean bean = UserInfoUtil.getUserInfo();
        // Keeps the locally stored versionCode and replaces everything else with the server's user
        // info.
        infoBean.setVersionCode(bean.getVersionCode());
        UserInfoUtil.updateUserInfo(infoBean);

        Intent intent = new Intent(this, MainActivity.class);
        Bundle args = new Bundle();
        args.putString("tag", MeFragment.class.getSimpleName());
        args.putBoolean("isShowGotoAuthDialog",true);
        intent.putExtras(args);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, this form
        // included, so MainActivity is left alone. It opens on the MeFragment tag with the auth
        // dialog flag set.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

    }

    @Override
    public void onSMSRegisterResponse(BaseResponseBean bean) {
        ToastUtil.showShortToast(bean.getResultMsg());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission is ever requested, so the first result decides. requestCode is not
        // compared.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Both variables are read from the same channel info, and the request below passes the
            // local one.
            String UMENG_CHANNEL = null;
            ChannelInfo info = WalleChannelReader.getChannelInfo(RegisterActivity.this);
            if (info != null) {
                UMENG_CHANNEL = info.getChannel();
            }
            if (info != null) {
                umeng_channel = info.getChannel();
            }
            String deviceID_md5 = MD5UtilString.MD5Encode(MobileInfoUtil.getIMEI(this));
            String macAddress = MD5UtilString.MD5Encode(MobileInfoUtil.getMAC(this).replace(":", ""));
            mPresenter.onRegisterRequest(et_phone.getText().toString().trim(), et_password.getText().toString().trim(), et_code.getText().toString().trim(), et_invitationcode.getText().toString().trim(), UMENG_CHANNEL,deviceID_md5, macAddress);
        } else {
            ToastUtil.showShortToast("用户拒绝了读取手机信息权限，请到设置手动开启");
        }
    }

    /**
     * Static and holding only a weak reference, so queued countdown messages do not keep the
     * activity strongly reachable.
     */
    private static class MyHandler extends Handler {
        WeakReference<RegisterActivity> activityWeakReference;

        private MyHandler(RegisterActivity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RegisterActivity activity = activityWeakReference.get();
            switch (msg.what) {
                case 101://倒计时
                    // Trace: second=60 becomes 59, shows "59s" and reposts. At 0 the button is
                    // re-enabled and its label restored, so a full run takes about 60 ticks.
                    if (activity.second > 0) {
                        activity.second--;
                        activity.tv_getcode.setText(activity.second + "s");
                        activity.mHandler.sendEmptyMessageDelayed(activity.COUNTDOWN_CODE, 1000);

                    } else {
                        activity.second = 0;
                        activity.tv_getcode.setEnabled(true);
                        activity.tv_getcode.setText("获取验证码");
                    }
                    break;
            }

        }
    }


}
