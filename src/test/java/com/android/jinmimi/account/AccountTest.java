package com.android.jinmimi.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.jinmimi.AppTest;
import com.android.jinmimi.R;
import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.LoginRetBean;
import com.android.jinmimi.mvp.model.LoginModel;
import com.android.jinmimi.ui.MainActivity;
import com.android.jinmimi.ui.ManagerPasswordActivity;
import com.android.jinmimi.ui.SettingActivity;
import com.android.jinmimi.widget.CustomLockView;

import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;

import host.AppHost;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account screens as the user reaches them: the Me tab, its settings, the password manager. */
abstract class AccountTest extends AppTest {

    /** The user taps into the field (it takes the focus) and types. */
    static void fill(Activity activity, int id, String text) {
        TextView field = activity.findViewById(id);
        assertTrue(field.requestFocus());
        field.setText(text);
    }

    /** The user taps the view; the screens hide the keyboard of the focused view first, so it is told as the system would. */
    static void tap(Activity activity, int id) {
        shadowOf(activity).setCurrentFocus(activity.getWindow().getDecorView().findFocus());
        click(activity, id);
    }

    static Fragment meFragment(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("MeFragment");
    }

    /** The main screen with the Me tab chosen (a logged-in user sees it; others are asked to log in). */
    static MainActivity meTab() {
        MainActivity main = start(MainActivity.class, null);
        ((RadioButton) main.findViewById(R.id.rb_me)).performClick();
        AppHost.run(300);
        return main;
    }

    /** A new user, logged in, in the settings opened from the Me tab. */
    static SettingActivity settings() throws Exception {
        login();
        return settings(meTab());
    }

    /** The settings opened from the Me tab of the main screen. */
    static SettingActivity settings(MainActivity main) {
        assertTrue(meFragment(main).isVisible());
        assertTrue(meFragment(main).getView().findViewById(R.id.iv_title_right).performClick());
        return next(main, SettingActivity.class);
    }

    /** Logs in through the app's model, as another device would: the server's answer. */
    static BaseResponseBean<LoginRetBean> logIn(String phone, String password) throws IOException {
        return new LoginModel().onLoginRequest(phone, password, "", "").execute().body();
    }

    /** A new user, logged in, in 设置 -> 密码管理. */
    static ManagerPasswordActivity managerPassword() throws Exception {
        SettingActivity settings = settings();
        click(settings, R.id.rl_passwordmanager);
        return next(settings, ManagerPasswordActivity.class);
    }

    /** Hands the result the finished activity left to the one that started it, as the system does on return. */
    static void returnTo(Activity caller, Activity finished, Class<? extends Activity> type) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(new Intent(caller, type), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        AppHost.run(300);
    }

    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Taps a button of the latest dialog (AlertDialog.BUTTON_POSITIVE / BUTTON_NEGATIVE). */
    static void tapDialog(int which) {
        assertTrue(latestDialog().getButton(which).performClick());
        AppHost.run(300);
    }

    /** Draws a gesture through the points of the nine-point grid (0 top left .. 8 bottom right). */
    static void draw(CustomLockView view, int... points) {
        float cell = Math.min(view.getWidth(), view.getHeight()) / 3f;
        float left = (view.getWidth() - cell * 3) / 2;
        float top = (view.getHeight() - cell * 3) / 2;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            float x = left + cell * (points[i] % 3 + 0.5f);
            float y = top + cell * (points[i] / 3 + 0.5f);
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x, y, 0));
            if (i == points.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10 + 5, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        AppHost.run(100);
    }
}
