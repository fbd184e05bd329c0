package com.android.jinmimi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.base.MyApplication;
import com.android.jinmimi.bean.AccountInfoRetBean;
import com.android.jinmimi.bean.RechargeRetBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.http.Constans;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.model.InvestProjectDetailModel;
import com.android.jinmimi.mvp.model.MeModel;
import com.android.jinmimi.mvp.model.RealNameAuthModel;
import com.android.jinmimi.mvp.model.RechargeModel;
import com.android.jinmimi.mvp.model.RegisterModel;
import com.android.jinmimi.mvp.model.SetPayPwdModel;
import com.android.jinmimi.ui.LoginActivity;
import com.android.jinmimi.ui.MainActivity;
import com.android.jinmimi.util.UserInfoUtil;
import com.fuiou.mobile.FyPay;
import com.fuiou.mobile.FyPayCallBack;
import com.fuiou.mobile.bean.MchantMsgBean;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the backend stand-in; each test starts from a fresh install. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Numbers start at a point taken from the clock: a clock ending in 12345 gives 1234500, so the
     * first phone is 13901234501. The seed stays below 10,000,000, so eight digits hold it.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.currentTimeMillis() % 100000) * 100);

    static {
        // Runs once per JVM, before any test, so the app's requests reach the backend from the
        // first test on.
        AppHost.useBackend();
    }

    /**
     * A fresh install: nothing is saved, the user an earlier test left in UserInfoUtil's memory is gone, no screen
     * of an earlier test is alive, and the network is up.
     */
    @Before
    public void startFresh() throws Exception {
        // mUserInfoBean is static, so it is cleared with a null instance.
        Field user = UserInfoUtil.class.getDeclaredField("mUserInfoBean");
        user.setAccessible(true);
        user.set(null, null);
        MyApplication.getActivityList().clear();
        network(true);
    }

    /** The network is up (true) or lost (false): while it is lost, every request of the app to the server fails. */
    protected static void network(boolean up) {
        // Nothing serves port 1 on the loopback address, so every request fails to connect instead
        // of waiting.
        RetrofitHttp.getInstance().setBASE_URL(up ? Constans.BASE_URL : "http://127.0.0.1:1/");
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
        // setup() takes the screen through create, start and resume; the short run lets its first
        // requests settle.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppHost.run(300);
        return activity;
    }

    /** Runs the app until the condition holds (the server has answered), or fails after ten seconds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Ten seconds of wall-clock time, not app time; fail throws, so the loop ends there.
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

    /** The user taps into the field (it takes the focus) and types. */
    protected static void type(Activity activity, int id, String text) {
        TextView field = activity.findViewById(id);
        // The focus is asserted because click() later reads it back to hide the keyboard.
        assertTrue(field.requestFocus());
        field.setText(text);
    }

    /** The user taps the view; the screens hide the keyboard of the focused view first, so it is told as the system would. */
    protected static void click(Activity activity, int id) {
        // findFocus may return null when no view holds the focus.
        shadowOf(activity).setCurrentFocus(activity.getWindow().getDecorView().findFocus());
        tap(activity.findViewById(id));
    }

    protected static void tap(View view) {
        assertTrue(view.performClick());
        AppHost.run(200);
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Pulls the list down: the spinner shows and the screen's refresh listener runs, as a pull does. */
    protected static void pull(SwipeRefreshLayout layout) throws Exception {
        // setRefreshing(true) only shows the spinner and never calls the listener, so the private
        // listener is read and called directly.
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) field.get(layout)).onRefresh();
        AppHost.run(200);
    }

    /** The row at the position as laid out on the screen. */
    protected static View row(RecyclerView list, int position) {
        // A holder exists only for rows laid out on screen, so the list scrolls there and runs
        // first.
        list.scrollToPosition(position);
        AppHost.run(200);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /**
     * The user scrolls the list to its end while the network is lost: the load fails, the list keeps what it showed,
     * and with the network back the list is scrolled to its top again.
     */
    protected static void scrollToTheEndOffline(RecyclerView list) {
        int before = list.getAdapter().getItemCount();
        network(false);
        // A large scroll reaches the end whatever the list's length.
        list.scrollBy(0, 100000);
        toast();
        network(true);
        // The count is checked after the network is back, so the failed load added nothing.
        assertEquals(before, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        AppHost.run(200);
    }

    /** The H5 screen's web view. */
    protected static WebView web(Activity h5) {
        // The web view is taken as the first child of h5_frame_layout.
        return (WebView) ((FrameLayout) h5.findViewById(R.id.h5_frame_layout)).getChildAt(0);
    }

    /** The page the H5 screen's web view loaded. */
    protected static String loadedUrl(Activity h5) {
        return shadowOf(web(h5)).getLastLoadedUrl();
    }

    protected static Fragment fragment(AppCompatActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    protected static Fragment meFragment(MainActivity main) {
        return fragment(main, "MeFragment");
    }

    /** The main screen with the Me tab chosen (a logged-in user sees it; others are asked to log in). */
    protected static MainActivity meTab() {
        MainActivity main = start(MainActivity.class, null);
        ((RadioButton) main.findViewById(R.id.rb_me)).performClick();
        AppHost.run(300);
        return main;
    }

    /** The finished screen hands its result back to the screen that started it for a result. */
    protected static void back(Activity parent, Activity child) {
        ShadowActivity shadow = shadowOf(child);
        assertTrue(child.getClass().getSimpleName() + " did not finish", child.isFinishing());
        // Delivers the child's result code and intent to the parent as the system would.
        shadowOf(parent).receiveResult(child.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        AppHost.run(300);
    }

    /** The dialog the screen shows. */
    protected static AlertDialog dialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog", dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Taps a button of the dialog (DialogInterface.BUTTON_POSITIVE / BUTTON_NEGATIVE). */
    protected static void press(AlertDialog dialog, int which) {
        assertTrue(dialog.getButton(which).performClick());
        AppHost.run(300);
    }

    /** Taps the dialog's positive button, after typing the pay password into it (if any). */
    protected static void confirm(AlertDialog dialog, String password) {
        // A null password skips the field, for dialogs without one.
        if (password != null) {
            ((TextView) dialog.findViewById(R.id.et_dialog_password)).setText(password);
        }
        press(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    /** The city picker of the real-name screen, its three lists: the first province, city and district. */
    protected static void pickArea(Activity auth) {
        click(auth, R.id.rl_bankarea);
        for (int i = 0; i < 3; i++) {
            // Each pick opens the next list's dialog, so the latest dialog is read again every
            // time.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            AppHost.run(100);
        }
        // The first province, city and district are those the server's area data lists first.
        assertEquals("浙江省杭州市拱墅区", text(auth, R.id.tv_bankarea));
    }

    /** Waits for the toast the app shows and returns its text. */
    protected static String toast() {
        waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        // Cleared so the next call waits for a newer toast and does not return this one again.
        ShadowToast.reset();
        return text;
    }

    /** Registers a new user through the app's own model, with the SMS code the server made. */
    protected static String register(String password) throws IOException {
        String phone = newPhone();
        RegisterModel model = new RegisterModel();
        assertEquals("0", model.smsRegister(phone).execute().body().getResultCode());
        // The code is read from the server, which generated it for this phone.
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
        // A userId other than 0 means the login answer has been stored.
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
        // The card number and bank code fix the bank and its top-up limit stated above.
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
            // Reset in finally so later tests do not pay by default when this payment throws.
            FyPay.setTestPaid(true);
            try {
                FyPay.pay(org.robolectric.RuntimeEnvironment.getApplication(), bean, new FyPayCallBack() {
                    @Override
                    public void onPayComplete(String retCode, String retMessage, Bundle bundle) {
                    }

                    @Override
                    public void onPayBackMessage(String xmlMsg) {
                        // The payment's back message must report success, or the balance is not
                        // credited.
                        assertTrue(xmlMsg, xmlMsg.contains("成功"));
                    }
                });
            } finally {
                FyPay.setTestPaid(false);
            }
        }
        return user;
    }

    /** The account the server holds for the logged-in user. */
    protected static AccountInfoRetBean account() throws IOException {
        return new MeModel().onAccountInfoRequest(UserInfoUtil.getUserInfo().getUserId() + "").execute().body().getResultData();
    }

    /** The balance the server holds for the logged-in user, in fen. */
    protected static long balance() throws IOException {
        return account().getMoney();
    }

    /** The logged-in user invests fen in the plan with the pay password, as the invest screen's model does; no voucher for "". */
    protected static void invest(String planId, int fen, String redPacketId, String couponId) throws IOException {
        BaseResponseBean<?> answer = new InvestProjectDetailModel().onInvestProjectDetailRequest(planId,
                UserInfoUtil.getUserInfo().getUserId() + "", fen, redPacketId, "", "", "", couponId, PAY_PASSWORD, "")
                .execute().body();
        // The server's message is shown when the invest is refused.
        assertEquals(answer.getResultMsg(), "0", answer.getResultCode());
    }
}
