/*
 * Changes the login password and sets the six-digit pay password through the screens under 设置 ->
 * 密码管理. It confirms each change both in the cached user info and by asking the server through the
 * app's models. The checking cases walk each form through its checks one failure at a time, so
 * each toast shows which rule is tested before the next. Every user starts with the login password
 * abc12345, which the old-password field relies on.
 */
package com.android.jinmimi.account;

import android.os.Bundle;

import com.android.jinmimi.R;
import com.android.jinmimi.mvp.model.SettingModel;
import com.android.jinmimi.ui.ManagerPasswordActivity;
import com.android.jinmimi.ui.SetPayPasswordActivity;
import com.android.jinmimi.ui.UpdateLoginPasswordActivity;
import com.android.jinmimi.util.UserInfoUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PasswordsTest extends AccountTest {

    /**
     * Asks the server directly, so the result does not depend on the user info the app has cached.
     */
    private static boolean serverHasPayPassword() throws Exception {
        return new SettingModel().onUserInfoRequest().execute().body().getResultData().isHasTradePassword();
    }

    @Test
    public void loginPasswordIsChanged() throws Exception {
        ManagerPasswordActivity manager = managerPassword();
        String phone = UserInfoUtil.getUserInfo().getPhone();
        click(manager, R.id.rl_loginpassword);
        UpdateLoginPasswordActivity update = next(manager, UpdateLoginPasswordActivity.class);
        type(update, R.id.et_oldpassword, "abc12345");
        type(update, R.id.et_newpassword, "new12345");
        type(update, R.id.et_confignewpassword, "new12345");
        click(update, R.id.tv_sureupdate);
        assertEquals("登录密码修改成功", toast());
        assertTrue(update.isFinishing());
        // logIn talks to the server without the UI, so this confirms that the server, and not only
        // the screen, accepted the change.
        assertEquals("0", logIn(phone, "new12345").getResultCode());
        assertEquals("密码错误", logIn(phone, "abc12345").getResultMsg());
    }

    @Test
    public void payPasswordIsSetWithSmsCode() throws Exception {
        ManagerPasswordActivity manager = managerPassword();
        // A new user has no pay password, so the row offers to set one.
        assertEquals("设置", text(manager, R.id.tv_password_tip));
        click(manager, R.id.rl_setpaypassword);
        SetPayPasswordActivity pay = next(manager, SetPayPasswordActivity.class);
        click(pay, R.id.tv_getcode);
        assertEquals("验证码已发送", toast());
        // The code comes from the test server for the logged-in user's phone.
        type(pay, R.id.et_code, server().smsCode(UserInfoUtil.getUserInfo().getPhone()));
        type(pay, R.id.et_paypassword, "135790");
        type(pay, R.id.et_configpaypassword, "135790");
        click(pay, R.id.tv_sure);
        assertEquals("交易密码设置成功", toast());
        assertTrue(pay.isFinishing());
        // The cached user info is checked against the server in the next line, so both sides must
        // agree.
        assertTrue(UserInfoUtil.getUserInfo().isHasTradePassword());
        assertTrue(serverHasPayPassword());
    }

    @Test
    public void loginPasswordChangeIsChecked() throws Exception {
        login();
        UpdateLoginPasswordActivity update = start(UpdateLoginPasswordActivity.class, null);
        type(update, R.id.et_oldpassword, "abc12345");
        // At four characters, new1 fails the 6~16 length rule before the empty confirmation is
        // looked at.
        type(update, R.id.et_newpassword, "new1");
        click(update, R.id.tv_sureupdate);
        assertEquals("请输入6~16位字母和数字登录密码", toast());
        type(update, R.id.et_newpassword, "new12345");
        type(update, R.id.et_confignewpassword, "new12346");
        click(update, R.id.tv_sureupdate);
        assertEquals("两次密码输入不一致", toast());
        // The old password is now the only wrong field; it is checked last, once the new pair is
        // valid.
        type(update, R.id.et_oldpassword, "abc12346");
        type(update, R.id.et_confignewpassword, "new12345");
        click(update, R.id.tv_sureupdate);
        assertEquals("原密码错误", toast());
        assertFalse(update.isFinishing());
        // None of the three refused attempts changed the password.
        assertEquals("0", logIn(UserInfoUtil.getUserInfo().getPhone(), "abc12345").getResultCode());
    }

    @Test
    public void payPasswordIsCheckedBeforeAndByTheServer() throws Exception {
        login();
        SetPayPasswordActivity pay = start(SetPayPasswordActivity.class, new Bundle());
        type(pay, R.id.et_paypassword, "135790");
        click(pay, R.id.tv_sure);
        // The empty code is reported before the password is checked, even though the password
        // itself is valid.
        assertEquals("验证码不能为空", toast());
        type(pay, R.id.et_code, "123456");
        // Five digits fail the six-digit length rule.
        type(pay, R.id.et_paypassword, "13579");
        click(pay, R.id.tv_sure);
        assertEquals("交易密码应为6位", toast());
        type(pay, R.id.et_paypassword, "135790");
        type(pay, R.id.et_configpaypassword, "135791");
        click(pay, R.id.tv_sure);
        assertEquals("两次密码输入不一致", toast());
        type(pay, R.id.et_configpaypassword, "135790");
        click(pay, R.id.tv_sure);//没有发过验证码
        assertEquals("验证码错误", toast());

        click(pay, R.id.tv_getcode);
        assertEquals("验证码已发送", toast());
        type(pay, R.id.et_code, server().smsCode(UserInfoUtil.getUserInfo().getPhone()));
        // abcdef has the right length but is not all digits, so it fails only the digits-only
        // rule.
        type(pay, R.id.et_paypassword, "abcdef");
        type(pay, R.id.et_configpaypassword, "abcdef");
        click(pay, R.id.tv_sure);
        assertEquals("交易密码为6位数字", toast());
        // The refused attempt left the pay password unset on both the device and the server.
        assertFalse(UserInfoUtil.getUserInfo().isHasTradePassword());
        assertFalse(serverHasPayPassword());
        shadowOf(pay).setCurrentFocus(null);//no field holds the focus
        tap(pay.findViewById(R.id.iv_back));
        assertTrue(pay.isFinishing());
    }
}
