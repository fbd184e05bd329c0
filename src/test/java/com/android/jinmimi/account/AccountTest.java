package com.android.jinmimi.account;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.android.jinmimi.AppTest;
import com.android.jinmimi.R;
import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.LoginRetBean;
import com.android.jinmimi.mvp.model.LoginModel;
import com.android.jinmimi.ui.MainActivity;
import com.android.jinmimi.ui.ManagerPasswordActivity;
import com.android.jinmimi.ui.SettingActivity;
import com.android.jinmimi.widget.CustomLockView;

import java.io.IOException;

import host.AppHost;

import static org.junit.Assert.assertTrue;

/** The account screens as the user reaches them: the Me tab, its settings, the password manager. */
abstract class AccountTest extends AppTest {

    /** A new user, logged in, in the settings opened from the Me tab. */
    static SettingActivity settings() throws Exception {
        // Log in first: settings(main) asserts the Me tab is visible, and a logged-out user gets
        // the register-or-login screen instead.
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
        // Calls the server directly and synchronously, without the login screen, and returns only
        // the response body.
        return new LoginModel().onLoginRequest(phone, password, "", "").execute().body();
    }

    /** A new user, logged in, in 设置 -> 密码管理. */
    static ManagerPasswordActivity managerPassword() throws Exception {
        SettingActivity settings = settings();
        click(settings, R.id.rl_passwordmanager);
        return next(settings, ManagerPasswordActivity.class);
    }

    /** Draws a gesture through the points of the nine-point grid (0 top left .. 8 bottom right). */
    static void draw(CustomLockView view, int... points) {
        // The grid is square, sized by the shorter side and centred. Example: 900x1200 gives cell
        // 300, left 0, top 150.
        float cell = Math.min(view.getWidth(), view.getHeight()) / 3f;
        float left = (view.getWidth() - cell * 3) / 2;
        float top = (view.getHeight() - cell * 3) / 2;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Point 5 is column 2, row 1, so x = left + 2.5 cells and y = top + 1.5 cells.
            float x = left + cell * (points[i] % 3 + 0.5f);
            float y = top + cell * (points[i] / 3 + 0.5f);
            // Every event shares down time t, so they form one gesture; each point comes 10 ms
            // after the previous one.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x, y, 0));
            if (i == points.length - 1) {
                // The finger lifts only at the last point, 5 ms after the last move.
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10 + 5, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        // Gives the app 100 ms to react to the finished gesture before the caller checks it.
        AppHost.run(100);
    }
}
