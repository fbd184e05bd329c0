/*
 * Turns on the gesture lock from the password manager and draws it twice. It checks that a later
 * start puts the unlock screen above the main screen, and that switching the lock off removes it.
 * The shared draw helper turns grid indices into touch events on the CustomLockView, so every
 * drawing here is a list of indices 0 to 8, in rows of three. A second case shows that a drawing
 * that is too short or does not match is not saved.
 */
package com.android.jinmimi.account;

import android.widget.Switch;

import com.android.jinmimi.R;
import com.android.jinmimi.ui.GestureLockCreateActivity;
import com.android.jinmimi.ui.GestureLockLoginActivity;
import com.android.jinmimi.ui.LauncherActivity;
import com.android.jinmimi.ui.MainActivity;
import com.android.jinmimi.ui.ManagerPasswordActivity;
import com.android.jinmimi.util.LockUtil;
import com.android.jinmimi.util.SharedPreferencesUtil;
import com.android.jinmimi.widget.CustomLockView;

import org.junit.Test;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class GestureLockTest extends AccountTest {

    /**
     * A Z shape on the grid: top row 0-1-2, the diagonal through the centre 4 to 6, then the
     * bottom row 7-8.
     */
    private static final int[] Z = {0, 1, 2, 4, 6, 7, 8};

    /**
     * Clearing the first-run flag makes the launcher skip the guide, as on any start after the
     * first.
     */
    private static LauncherActivity laterStart() {
        SharedPreferencesUtil.setParam(LauncherActivity.KEY_FIRST_RUN, false);
        LauncherActivity launcher = start(LauncherActivity.class, null);
        AppHost.run(2500);
        return launcher;
    }

    /**
     * The create and unlock screens both hold the drawing grid under the same id.
     */
    private static CustomLockView lock(android.app.Activity screen) {
        return screen.findViewById(R.id.cl_gesture);
    }

    @Test
    public void lockIsSetAskedAtStartAndSwitchedOff() throws Exception {
        ManagerPasswordActivity manager = managerPassword();
        Switch onOff = manager.findViewById(R.id.s_switch);
        assertFalse(onOff.isChecked());
        click(manager, R.id.s_switch);
        GestureLockCreateActivity create = next(manager, GestureLockCreateActivity.class);
        draw(lock(create), Z);
        assertEquals("请再次绘制手势密码", text(create, R.id.tvWarn));
        draw(lock(create), Z);
        assertEquals("手势密码设置成功", toast());
        assertTrue(create.isFinishing());
        assertTrue(LockUtil.getPwdStatus(manager));

        LauncherActivity launcher = laterStart();//首页在下，解锁页在上
        GestureLockLoginActivity unlock = next(launcher, GestureLockLoginActivity.class);
        next(launcher, MainActivity.class);
        // Five points are enough to count as an attempt, but they differ from Z, so the attempt is
        // refused as wrong and not as too short.
        draw(lock(unlock), 0, 1, 2, 5, 8);
        assertEquals("密码错误还有3次机会", text(unlock, R.id.tv_tip));
        assertFalse(unlock.isFinishing());
        draw(lock(unlock), Z);
        assertTrue(unlock.isFinishing());

        // The switch on the password-manager screen reflects the lock that was just set.
        assertTrue(onOff.isChecked());
        click(manager, R.id.s_switch);
        assertFalse(LockUtil.getPwdStatus(manager));
        launcher = laterStart();
        next(launcher, MainActivity.class);
        // With the lock off, nothing beyond the main screen should follow the launcher.
        assertNull(AppHost.follow(launcher));
    }

    @Test
    public void shortOrUnmatchedDrawingIsNotKept() throws Exception {
        GestureLockCreateActivity create = start(GestureLockCreateActivity.class, null);
        // Three points are below the four-point minimum, so the drawing is refused at once.
        draw(lock(create), 0, 1, 2);
        assertEquals("至少连接4个点，请重新绘制", text(create, R.id.tvWarn));
        draw(lock(create), Z);
        draw(lock(create), 0, 1, 2, 4, 6);
        assertEquals("与上次绘制不一致，请重新绘制", text(create, R.id.tvWarn));
        // Four points is exactly the minimum, so this drawing is accepted as a new first drawing.
        draw(lock(create), 2, 4, 6, 7);//重新开始：这是第一次
        assertEquals("请再次绘制手势密码", text(create, R.id.tvWarn));
        assertFalse(create.isFinishing());
        // No drawing was confirmed twice, so no gesture password was stored.
        assertFalse(LockUtil.getPwdStatus(create));
    }
}
