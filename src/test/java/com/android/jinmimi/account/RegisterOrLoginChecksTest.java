/*
 * Exercises the checks on the phone, register and login forms without completing a registration or
 * login. Each case fills the fields one at a time and reads the toast after every click, so the
 * order of the checks is part of what is tested. The user id in the cached user info stays 0 while
 * nobody is logged in, which shows that a failed attempt left no session.
 */
package com.android.jinmimi.account;

import android.Manifest;
import android.os.Bundle;
import android.widget.CheckBox;

import com.android.jinmimi.R;
import com.android.jinmimi.ui.LoginActivity;
import com.android.jinmimi.ui.RegistOrLoginActivity;
import com.android.jinmimi.ui.RegisterActivity;
import com.android.jinmimi.util.UserInfoUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterOrLoginChecksTest extends AccountTest {

    /**
     * Registration and login screens take the phone number under the phone key.
     */
    private static Bundle phone(String phone) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        return bundle;
    }

    @Test
    public void emptyOrMalformedPhoneIsNotAsked() {
        RegistOrLoginActivity ask = start(RegistOrLoginActivity.class, null);
        // The empty phone is reported even though the next button has not been enabled by typing.
        click(ask, R.id.tv_next);
        assertEquals("手机号不能为空", toast());
        type(ask, R.id.et_phone, "1391234567");
        assertFalse(ask.findViewById(R.id.tv_next).isEnabled());//不足11位不能下一步
        // Eleven digits enable the button, but this number is still refused when clicked.
        type(ask, R.id.et_phone, "12912345678");
        assertTrue(ask.findViewById(R.id.tv_next).isEnabled());
        click(ask, R.id.tv_next);
        assertEquals("手机号不合法", toast());
        // No registration or login screen was started for the refused numbers.
        assertNull(shadowOf(ask).getNextStartedActivity());
        shadowOf(ask).setCurrentFocus(null);//no field holds the focus
        tap(ask.findViewById(R.id.iv_back));
        assertTrue(ask.isFinishing());
    }

    @Test
    public void registerRefusesMissingOrWrongInput() throws Exception {
        String phone = newPhone();
        RegisterActivity register = start(RegisterActivity.class, phone(phone));
        // The phone-state permission is granted up front, as in the successful registration.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        type(register, R.id.et_password, "pass1234");
        // A valid password with no code shows that the missing code is reported first.
        click(register, R.id.tv_register);
        assertEquals("验证码不能为空", toast());
        type(register, R.id.et_code, "123456");
        type(register, R.id.et_password, "pass1");
        click(register, R.id.tv_register);
        assertEquals("请输入6~16位字母和数字登录密码", toast());
        type(register, R.id.et_password, "pass1234");
        // The code has the right form, but no code was sent to this phone, so the server refuses
        // it.
        click(register, R.id.tv_register);//没有发过验证码
        assertEquals("验证码错误", toast());

        click(register, R.id.tv_getcode);
        assertEquals("验证码已发送", toast());
        type(register, R.id.et_code, server().smsCode(phone));
        // The SMS code is now valid, so only the unknown invitation code is refused.
        type(register, R.id.et_invitationcode, "NOSUCHCODE");
        click(register, R.id.tv_register);
        assertEquals("邀请码不存在", toast());
        assertEquals(0, UserInfoUtil.getUserInfo().getUserId());

        //不同意注册协议不能点注册
        ((CheckBox) register.findViewById(R.id.cb_register)).setChecked(false);
        // Unchecking the agreement box makes the register button not clickable, and checking it
        // again restores it.
        assertFalse(register.findViewById(R.id.tv_register).isClickable());
        ((CheckBox) register.findViewById(R.id.cb_register)).setChecked(true);
        assertTrue(register.findViewById(R.id.tv_register).isClickable());
    }

    @Test
    public void wrongPasswordLeavesTheUserLoggedOut() throws Exception {
        String phone = register("abc12345");
        LoginActivity login = start(LoginActivity.class, phone(phone));
        // An empty password is caught before anything is asked of the server.
        click(login, R.id.tv_login);
        assertEquals("登录密码不能为空", toast());
        type(login, R.id.et_password, "abc12346");
        click(login, R.id.tv_login);
        assertEquals("密码错误", toast());
        assertFalse(login.isFinishing());
        assertEquals(0, UserInfoUtil.getUserInfo().getUserId());
    }
}
