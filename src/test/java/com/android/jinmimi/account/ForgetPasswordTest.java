/*
 * Resets a registered user's login password through the SMS-code form. It checks that the login
 * screen underneath then accepts only the new password. A second case shows that an unregistered
 * phone, a mismatched confirmation or a wrong code leaves the old password working. The SMS code
 * is read from the test server and typed into the form as a user would.
 */
package com.android.jinmimi.account;

import android.os.Bundle;

import com.android.jinmimi.R;
import com.android.jinmimi.ui.ForgetPasswordActivity;
import com.android.jinmimi.ui.LoginActivity;
import com.android.jinmimi.ui.MainActivity;
import com.android.jinmimi.ui.RegistOrLoginActivity;
import com.android.jinmimi.util.UserInfoUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ForgetPasswordTest extends AccountTest {

    @Test
    public void passwordIsResetBySmsThenLogsIn() throws Exception {
        // Only this phone is registered with abc12345; the login below must use the new password.
        String phone = register("abc12345");
        MainActivity main = meTab();
        RegistOrLoginActivity ask = next(main, RegistOrLoginActivity.class);
        type(ask, R.id.et_phone, phone);
        click(ask, R.id.tv_next);
        LoginActivity login = next(ask, LoginActivity.class);
        click(login, R.id.tv_forgetpassword);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);

        type(forget, R.id.et_phone, phone);
        click(forget, R.id.tv_getcode);
        assertEquals("验证码已发送", toast());
        // The code is read from the test server for this phone, so it matches the one just sent.
        type(forget, R.id.et_code, server().smsCode(phone));
        type(forget, R.id.et_newpassword, "new12345");
        type(forget, R.id.et_confignewpassword, "new12345");
        click(forget, R.id.tv_findbackpassword);
        assertEquals("密码重置成功", toast());
        assertTrue(forget.isFinishing());

        // The forget screen has finished, so the test goes back to the same login screen that
        // opened it.
        type(login, R.id.et_password, "new12345");
        click(login, R.id.tv_login);
        assertEquals("登录成功", toast());
        assertEquals(phone, UserInfoUtil.getUserInfo().getPhone());
        // Result code 1 is a refused login, while 0 is a successful one.
        assertEquals("1", logIn(phone, "abc12345").getResultCode());//旧密码不能再登录
    }

    @Test
    public void differentPasswordsOrWrongCodeKeepTheOldPassword() throws Exception {
        String phone = register("abc12345");
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class, new Bundle());
        // newPhone gives a number never registered, so the server refuses to send a code to it.
        type(forget, R.id.et_phone, newPhone());
        click(forget, R.id.tv_getcode);
        assertEquals("该手机号未注册", toast());

        type(forget, R.id.et_phone, phone);
        click(forget, R.id.tv_getcode);
        assertEquals("验证码已发送", toast());
        type(forget, R.id.et_code, server().smsCode(phone));
        type(forget, R.id.et_newpassword, "new12345");
        // The two entries differ only in their last two digits, and the form catches this before
        // the code is checked.
        type(forget, R.id.et_confignewpassword, "new12354");
        click(forget, R.id.tv_findbackpassword);
        assertEquals("两次密码输入不一致", toast());
        type(forget, R.id.et_confignewpassword, "new12345");
        // Picks a code that is sure to differ from the real one: if the server's code is 000000 it
        // types 111111, otherwise 000000.
        type(forget, R.id.et_code, "000000".equals(server().smsCode(phone)) ? "111111" : "000000");
        click(forget, R.id.tv_findbackpassword);
        assertEquals("验证码错误", toast());
        assertFalse(forget.isFinishing());
        // abc12345 still logs in, so neither failed attempt changed the password.
        assertEquals("0", logIn(phone, "abc12345").getResultCode());
    }
}
