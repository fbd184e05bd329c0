/*
 * Follows the two ways in from the Me tab: a new phone goes to registration, and a registered
 * phone goes to login. Either way the test ends on the main screen with the Me tab visible.
 * Registration uses an inviter's recommend code, read through logIn, and checks that the new user
 * records the inviter's phone. The login case also calls Login2Model, which answers through an
 * Observable, to check that it returns the same user.
 */
package com.android.jinmimi.account;

import android.Manifest;

import com.android.jinmimi.R;
import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.LoginRetBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.mvp.model.Login2Model;
import com.android.jinmimi.ui.H5Activity;
import com.android.jinmimi.ui.LoginActivity;
import com.android.jinmimi.ui.MainActivity;
import com.android.jinmimi.ui.RegistOrLoginActivity;
import com.android.jinmimi.ui.RegisterActivity;
import com.android.jinmimi.util.UserInfoUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterOrLoginTest extends AccountTest {

    /**
     * Without a login the Me tab stays hidden and the phone-entry screen opens instead.
     */
    private static RegistOrLoginActivity askedToLogIn(MainActivity main) {
        assertFalse(meFragment(main).isVisible());
        return next(main, RegistOrLoginActivity.class);
    }

    @Test
    public void newPhoneRegistersAndOpensTheMeTab() throws Exception {
        String inviter = register("abc12345");
        // The inviter's recommend code is read from the server's login answer, since the new user
        // must type it in.
        String invite = logIn(inviter, "abc12345").getResultData().getUserInfo().getRecommendCode();
        String phone = newPhone();
        RegistOrLoginActivity ask = askedToLogIn(meTab());
        type(ask, R.id.et_phone, phone);
        click(ask, R.id.tv_next);
        RegisterActivity register = next(ask, RegisterActivity.class);
        // The phone typed on the first screen is carried into the register form.
        assertEquals(phone, text(register, R.id.et_phone));

        click(register, R.id.tv_userprotocol);//注册协议
        H5Activity agreement = next(register, H5Activity.class);
        // The agreement link opens the web screen on the registration page.
        assertTrue(agreement.getIntent().getStringExtra("url").endsWith("h5/registration"));
        agreement.finish();

        click(register, R.id.tv_getcode);
        assertEquals("验证码已发送", toast());
        assertFalse(register.findViewById(R.id.tv_getcode).isEnabled());//倒计时中
        type(register, R.id.et_code, server().smsCode(phone));
        type(register, R.id.et_password, "pass1234");
        type(register, R.id.et_invitationcode, invite);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        click(register, R.id.tv_register);
        // The new user id appears only after the server answers, so the test polls for it rather
        // than checking once.
        waitFor("register", () -> UserInfoUtil.getUserInfo().getUserId() != 0);

        // After registering, the app returns to the main screen with the Me tab showing.
        MainActivity main = next(register, MainActivity.class);
        assertTrue(meFragment(main).isVisible());
        UserInfoBean user = UserInfoUtil.getUserInfo();
        assertEquals(phone, user.getPhone());
        assertEquals(inviter, user.getRecommendUser());//邀请人
        // A newly registered user has not verified a real name, so the app offers to do it.
        assertEquals("您还没有实名认证，去实名认证？", shadowOf(dialog()).getMessage().toString());
    }

    @Test
    public void registeredPhoneLogsInAndOpensTheMeTab() throws Exception {
        String phone = register("abc12345");
        MainActivity main = meTab();
        RegistOrLoginActivity ask = askedToLogIn(main);
        type(ask, R.id.et_phone, phone);
        click(ask, R.id.tv_next);
        LoginActivity login = next(ask, LoginActivity.class);
        // The login form is filled with the phone from the first screen.
        assertEquals(phone, text(login, R.id.et_phone));
        type(login, R.id.et_password, "abc12345");
        click(login, R.id.tv_login);
        assertEquals("登录成功", toast());
        assertTrue(login.isFinishing());
        assertEquals(phone, UserInfoUtil.getUserInfo().getPhone());
        // A non-zero user id shows that the login was stored, not only announced in a toast.
        assertTrue(UserInfoUtil.getUserInfo().getUserId() != 0);
        back(main, ask);//回到首页时收到 注册/登录 页的结果
        assertTrue(meFragment(main).isVisible());

        //login2 answers the same through the Observable of ApiService
        BaseResponseBean<LoginRetBean> answer = new Login2Model().onLoginRequest(phone, "abc12345", "", "").blockingFirst();
        // Result code 0 means success, the same as in the other login checks.
        assertEquals("0", answer.getResultCode());
        assertEquals(phone, answer.getResultData().getUserInfo().getPhone());
    }
}
