/*
 * Lets the user change the login password. The old, new and confirmed new passwords are checked
 * locally and sent with the user id to the presenter, which answers through
 * onUpdatePasswordResponse or onError. Success toasts the server's message and closes the screen.
 */
package com.android.jinmimi.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.android.jinmimi.R;
import com.android.jinmimi.base.BaseActivity;
import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.mvp.ErrorCodeConstans;
import com.android.jinmimi.mvp.contract.UpdateLoginPwdContract;
import com.android.jinmimi.mvp.model.UpdateLoginPwdModel;
import com.android.jinmimi.mvp.presenter.UpdateLoginPwdPresenter;
import com.android.jinmimi.util.ToastUtil;
import com.android.jinmimi.util.UserInfoUtil;

public class UpdateLoginPasswordActivity extends BaseActivity<UpdateLoginPwdPresenter, UpdateLoginPwdModel> implements UpdateLoginPwdContract.View {
    @BindView(R.id.et_oldpassword)
    EditText et_oldpassword;
    @BindView(R.id.et_newpassword)
    EditText et_newpassword;
    @BindView(R.id.et_confignewpassword)
    EditText et_confignewpassword;

    @Override
    public void initParams(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_updateloginpassword;
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title_text)).setText("修改登录密码");
    }

    @Override
    public void doTask() {

    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sureupdate:
                // Checks stop at the first failure: old empty, new empty, new shorter than 6 after
                // trimming, confirmation different. Only the lower length bound is enforced here,
                // so a 20-character or letters-only password passes.
                if (TextUtils.isEmpty(et_oldpassword.getText().toString().trim())) {
                    ToastUtil.showShortToast("原登录密码不能为空");
                } else if (TextUtils.isEmpty(et_newpassword.getText().toString().trim())) {
                    ToastUtil.showShortToast("新登录不能为空");
                } else if (et_newpassword.getText().toString().trim().length() < 6) {
                    ToastUtil.showShortToast("请输入6~16位字母和数字登录密码");
                } else if (!et_newpassword.getText().toString().trim().equals(et_confignewpassword.getText().toString().trim())) {
                    ToastUtil.showShortToast("两次密码输入不一致");
                } else {
                    // Values are trimmed the same way as in the checks, so leading or trailing
                    // spaces are never sent.
                    mPresenter.onUpdatePasswordRequest(UserInfoUtil.getUserInfo().getUserId()+"", et_oldpassword.getText().toString().trim(), et_newpassword.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void onError(String errMsg, String errCode) {
        ToastUtil.showShortToast(errMsg);
        // A logged-in-elsewhere error zeroes and saves the cached user id, but the screen stays
        // open.
        if(errCode.equals(ErrorCodeConstans.LOGIN_OUT_OTHERPLACE)){
            UserInfoBean userInfoBean=UserInfoUtil.getUserInfo();
            userInfoBean.setUserId(0l);
            UserInfoUtil.updateUserInfo(userInfoBean);
        }
    }

    @Override
    public void onUpdatePasswordResponse(BaseResponseBean baseResponseBean) {
        ToastUtil.showShortToast(baseResponseBean.getResultMsg());
        finish();
    }
}
