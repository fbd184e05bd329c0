/*
 * Shows the first step of sign-up or sign-in, where the user enters a phone number and the
 * presenter checks whether it is already registered. Values passed in by the caller are kept in
 * fields. When the presenter answers through onLoginResponse, they are forwarded unchanged,
 * together with the trimmed phone number, to either LoginActivity or RegisterActivity. This screen
 * then finishes itself. The next button is enabled only while the field holds exactly 11
 * characters, and a tap runs two more checks before any request is made.
 */
package com.android.jinmimi.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.jinmimi.R;
import com.android.jinmimi.base.BaseActivity;
import com.android.jinmimi.bean.RegistOrLoginRetBean;
import com.android.jinmimi.mvp.contract.RegistOrLoginContract;
import com.android.jinmimi.mvp.model.RegistOrLoginModel;
import com.android.jinmimi.mvp.presenter.RegistOrLoginPresenter;
import com.android.jinmimi.util.CommonUtil;
import com.android.jinmimi.util.ToastUtil;

public class RegistOrLoginActivity extends BaseActivity<RegistOrLoginPresenter, RegistOrLoginModel> implements RegistOrLoginContract.View {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_next)
    TextView tv_next;
    /**
     * Caller-supplied values that this screen never reads. They are only copied into the bundle
     * for the next screen.
     */
    private String token;
    private String userId;
    private boolean isReturn;
    private String url;
    private String title;

    @Override
    public void initParams(Bundle bundle) {
        // With no bundle these stay null or false, and are forwarded that way.
        if (bundle != null) {
            isReturn = bundle.getBoolean("isReturn");
            url = bundle.getString("url");
            title = bundle.getString("title");
            userId = bundle.getString("userId");
            token=bundle.getString("token");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_registorlogin;
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
    }

    @Override
    public void initView() {
        TextView tv_title_text = findViewById(R.id.tv_title_text);
        tv_title_text.setText("注册/登录");

        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setImageResource(R.drawable.ic_big_white_close);

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts raw characters, spaces included, e.g. 10 or 12 characters disable the
                // button and 11 enable it. The trimmed value is validated again on click.
                if (s.length() == 11) {
                    tv_next.setEnabled(true);
                } else {
                    tv_next.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void doTask() {

    }

    @Override
    public void onWidgetClick(View view) {
        //关闭虚拟键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Runs for every click before dispatch, so the keyboard closes even when the tap only
        // shows a toast.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        switch (view.getId()) {
            case R.id.iv_back://关闭
                finish();
                break;
            case R.id.tv_next://请求是否注册接口
                // Checked in order: empty input first, then the format test in CommonUtil. Only
                // input that passes both reaches the presenter.
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    ToastUtil.showShortToast("手机号不能为空");
                } else if (!CommonUtil.isChinaPhoneLegal(et_phone.getText().toString().trim())) {
                    ToastUtil.showShortToast("手机号不合法");
                } else {
                    mPresenter.onLoginRequest(et_phone.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void onError(String errMsg, String errCode) {
        ToastUtil.showShortToast(errMsg);
    }


    @Override
    public void onLoginResponse(RegistOrLoginRetBean loginBean) {
        // Both branches build the same bundle and differ only in the target activity.
        if (loginBean.isRegistered()) {//已经注册
            Bundle bundle = new Bundle();
            bundle.putString("phone", et_phone.getText().toString().trim());
            bundle.putString("url", url);
            bundle.putString("title", title);
            bundle.putString("userId", userId);
            bundle.putString("token",token);
            bundle.putBoolean("isReturn", isReturn);
            startBaseActivity(LoginActivity.class, bundle);
            // Finishing removes this step from the back stack, so Back from the next screen does
            // not return here.
            finish();

        } else {//没有注册
            Bundle bundle=new Bundle();
            bundle.putString("phone",et_phone.getText().toString().trim());
            bundle.putString("url", url);
            bundle.putString("title", title);
            bundle.putString("userId", userId);
            bundle.putString("token",token);
            bundle.putBoolean("isReturn", isReturn);
            startBaseActivity(RegisterActivity.class,bundle);
            finish();
        }
    }

}
