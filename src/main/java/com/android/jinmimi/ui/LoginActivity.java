/*
 * Login screen for a phone number that is already registered. initParams reads an optional phone,
 * return flag, url and title from the launching Bundle, and doTask pre-fills the phone. A tap on
 * the login button checks both fields and hands the phone, the password and two hashed device ids
 * to the presenter. The presenter answers through onLoginResponse or onError. On success the user
 * info is stored, the H5 page is reopened if the caller asked for it, and the activity finishes
 * with RESULT_OK.
 */
package com.android.jinmimi.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.android.jinmimi.R;
import com.android.jinmimi.base.BaseActivity;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.mvp.contract.LoginContract;
import com.android.jinmimi.mvp.model.LoginModel;
import com.android.jinmimi.mvp.presenter.LoginPresenter;
import com.android.jinmimi.util.MobileInfoUtil;
import com.android.jinmimi.util.ToastUtil;
import com.android.jinmimi.util.UserInfoUtil;
import com.fuiou.mobile.util.MD5UtilString;

//登录（已注册的手机号从 注册/登录 页进来）
public class LoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_password)
    EditText et_password;

    private String phone;
    private boolean isReturn;//登录后是否回到要打开的H5页面
    private String url;
    private String title;

    @Override
    public void initParams(Bundle bundle) {
        // Without a Bundle all four fields keep their defaults: phone and url stay null, so doTask
        // skips pre-filling and onLoginResponse never opens the H5 page.
        if (bundle != null) {
            phone = bundle.getString("phone", "");
            isReturn = bundle.getBoolean("isReturn");
            url = bundle.getString("url");
            title = bundle.getString("title");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        // Wires the presenter to the model and to this activity as its view, so the presenter can
        // call back onLoginResponse or onError here.
        mPresenter.setMV(mModel, this);
    }

    @Override
    public void initView() {
        TextView tv_title_text = findViewById(R.id.tv_title_text);
        tv_title_text.setText("登录");
    }

    @Override
    public void doTask() {
        if (!TextUtils.isEmpty(phone)) {
            et_phone.setText(phone);
            // Puts the cursor after the last character, for example at position 11 for an 11-digit
            // number, then moves focus to the password because the phone is already filled.
            et_phone.setSelection(phone.length());
            et_password.requestFocus();
        }
    }

    @Override
    public void onWidgetClick(View view) {
        //关闭虚拟键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden for every click routed here, before the id switch.
        // getCurrentFocus is null when no view holds focus, hence the guard.
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_forgetpassword://忘记密码
                startBaseActivity(ForgetPasswordActivity.class, new Bundle());
                break;
            case R.id.tv_login:
                // Both fields are checked after trim, so input made only of spaces counts as
                // empty. The phone format is not validated here, and a failure only shows a toast.
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    ToastUtil.showShortToast("手机号不能为空");
                } else if (TextUtils.isEmpty(et_password.getText().toString().trim())) {
                    ToastUtil.showShortToast("登录密码不能为空");
                } else {
                    // deviceCode is the MD5 of the IMEI, and tokenCode is the MD5 of the MAC
                    // address with its colons removed. Both are computed on every valid tap.
                    String deviceCode = MD5UtilString.MD5Encode(MobileInfoUtil.getIMEI(this));
                    String tokenCode = MD5UtilString.MD5Encode(MobileInfoUtil.getMAC(this).replace(":", ""));
                    mPresenter.onLoginRequest(et_phone.getText().toString().trim(), et_password.getText().toString().trim(), deviceCode, tokenCode);
                }
                break;
        }
    }

    @Override
    public void onError(String errMsg, String errCode) {
        ToastUtil.showShortToast(errMsg);
    }

    @Override
    public void onLoginResponse(UserInfoBean bean) {
        // The returned user info is saved first. The bundle below carries userId and token read
        // directly from bean rather than from the saved copy.
        UserInfoUtil.updateUserInfo(bean);
        ToastUtil.showShortToast("登录成功");
        // The earlier page reopens only when isReturn was set and a non-empty url was passed. The
        // numeric userId becomes a string by concatenation with an empty string.
        if (isReturn && !TextUtils.isEmpty(url)) {
            //回到登录前要打开的页面
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("title", title);
            bundle.putString("userId", bean.getUserId() + "");
            bundle.putString("token", bean.getToken());
            bundle.putBoolean("isReturn", true);
            startBaseActivity(H5Activity.class, bundle);
        }
        // RESULT_OK tells a caller that started this screen for a result that login succeeded.
        // finish runs whether or not the H5 page was started.
        setResult(RESULT_OK);
        finish();
    }
}
