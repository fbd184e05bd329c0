package com.android.jinmimi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.jinmimi.bean.RechargeRetBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.mvp.model.RealNameAuthModel;
import com.android.jinmimi.mvp.model.RechargeModel;
import com.android.jinmimi.mvp.model.RegisterModel;
import com.android.jinmimi.mvp.model.SetPayPwdModel;
import com.android.jinmimi.ui.LoginActivity;
import com.android.jinmimi.util.UserInfoUtil;
import com.fuiou.mobile.FyPay;
import com.fuiou.mobile.FyPayCallBack;
import com.fuiou.mobile.bean.MchantMsgBean;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Runs the app under Robolectric against the backend stand-in; each test starts logged out. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.currentTimeMillis() % 100000) * 100);

    static {
        AppHost.useBackend();
    }

    @Before
    public void startLoggedOut() {
        UserInfoUtil.updateUserInfo(null);
    }

    protected static BackendServer server() {
        return AppHost.backend();
    }

    /** A phone number no test has used yet. */
    protected static String newPhone() {
        return String.format("139%08d", PHONES.incrementAndGet());
    }

    protected static <T extends Activity> T start(Class<T> type, Bundle extras) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type);
        if (extras != null) {
            intent.putExtras(extras);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppHost.run(300);
        return activity;
    }

    /** Runs the app until the condition holds (the server has answered), or fails after ten seconds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            AppHost.run(100);
        }
    }

    /** The screen the activity opened, started as the system would; it must be of the given type. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Activity next = AppHost.follow(from);
        assertNotNull("no screen opened from " + from.getClass().getSimpleName(), next);
        assertEquals(type, next.getClass());
        return type.cast(next);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.performClick());
        AppHost.run(200);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the toast the app shows and returns its text. */
    protected static String toast() {
        waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    /** Registers a new user through the app's own model, with the SMS code the server made. */
    protected static String register(String password) throws IOException {
        String phone = newPhone();
        RegisterModel model = new RegisterModel();
        assertEquals("0", model.smsRegister(phone).execute().body().getResultCode());
        String code = server().smsCode(phone);
        assertEquals("0", model.register(phone, password, code, "", "", "", "").execute().body().getResultCode());
        return phone;
    }

    /** Registers and logs in through the login screen; returns the user the app then holds. */
    protected static UserInfoBean login() throws IOException {
        String phone = register("abc12345");
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        LoginActivity login = start(LoginActivity.class, bundle);
        type(login, R.id.et_password, "abc12345");
        click(login, R.id.tv_login);
        waitFor("login", () -> UserInfoUtil.getUserInfo().getUserId() != 0);
        ShadowToast.reset();
        return UserInfoUtil.getUserInfo();
    }

    /** The pay password of richUser(). */
    protected static final String PAY_PASSWORD = "123456";

    /**
     * Logs in a new user with a real name, a bank card (中国农业银行, single top-up up to 50000 yuan) and the pay
     * password PAY_PASSWORD, set with the server's SMS code; then tops up fen (none for 0) with RechargeModel,
     * paid through fuiou's FyPay as RechargeActivity pays, so the server credits the balance.
     */
    protected static UserInfoBean richUser(long fen) throws IOException {
        UserInfoBean user = login();
        assertEquals("0", new RealNameAuthModel().onBankCardBindRequest("张三", "330102199001011234", "",
                "6228480012345678901", "0801030000", "浙江省", "杭州市", "西湖区").execute().body().getResultCode());
        SetPayPwdModel payPwd = new SetPayPwdModel();
        assertEquals("0", payPwd.onSmsTradeRequest().execute().body().getResultCode());
        assertEquals("0", payPwd.onPaypwdRequest(user.getUserId() + "", PAY_PASSWORD, server().smsCode(user.getPhone()))
                .execute().body().getResultCode());
        if (fen > 0) {
            RechargeRetBean order = new RechargeModel().onRechargeRequest(PAY_PASSWORD, fen + "").execute().body().getResultData();
            MchantMsgBean bean = new MchantMsgBean();
            bean.setOrderId(order.getOrderId());
            bean.setAmt(order.getAmt());
            bean.setBackUrl(order.getBackUrl());
            FyPay.setTestPaid(true);
            try {
                FyPay.pay(org.robolectric.RuntimeEnvironment.getApplication(), bean, new FyPayCallBack() {
                    @Override
                    public void onPayComplete(String retCode, String retMessage, Bundle bundle) {
                    }

                    @Override
                    public void onPayBackMessage(String xmlMsg) {
                        assertTrue(xmlMsg, xmlMsg.contains("成功"));
                    }
                });
            } finally {
                FyPay.setTestPaid(false);
            }
        }
        return user;
    }
}
