/*
 * Drives the app from a cold start through its entry screens and checks which screen or fragment
 * is showing at each step. The guide appears only on the first launcher start; a later start goes
 * straight to the main screen, so the first test depends on the order of its two launches. The
 * main-screen tests report permission results to the activity and then compare what the app stored
 * with what the server answers through the app's own models. Each step that starts another screen
 * is followed by next, which yields that screen so the test can drive it.
 */
package com.android.jinmimi;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RadioButton;

import com.android.jinmimi.mvp.model.MainModel;
import com.android.jinmimi.ui.GuideActivity;
import com.android.jinmimi.ui.LauncherActivity;
import com.android.jinmimi.ui.MainActivity;
import com.android.jinmimi.ui.RegistOrLoginActivity;
import com.android.jinmimi.util.MobileInfoUtil;
import com.android.jinmimi.util.SharedPreferencesUtil;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fuiou.mobile.util.MD5UtilString;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void firstRunGoesThroughTheGuideToTheFourTabs() {
        // A null bundle starts the launcher as if from the home screen, with no extras.
        LauncherActivity launcher = start(LauncherActivity.class, null);
        // next is only checked after this run, so the launcher must have moved on within those
        // 3000.
        AppHost.run(3000);
        GuideActivity guide = next(launcher, GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.vp_pager);
        // Item 2 is the third guide page; after the 300 run, the last child of the pager is the
        // one expected to hold the tv_go button that leaves the guide.
        pager.setCurrentItem(2);
        AppHost.run(300);
        pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.tv_go).performClick();
        MainActivity main = next(guide, MainActivity.class);
        // With no fragmentId extra the main screen opens on the home tab.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("HomeFragment").isVisible());

        ((RadioButton) main.findViewById(R.id.rb_managermoney)).performClick();
        AppHost.run(300);
        // Switching tabs hides the previous fragment rather than replacing it, so HomeFragment is
        // still found by its tag but is not visible.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("InvestmentFragment").isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("HomeFragment").isVisible());
        ((RadioButton) main.findViewById(R.id.rb_find)).performClick();
        AppHost.run(300);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("FindFragment").isVisible());

        // nobody is logged in: the Me tab asks for login first
        ((RadioButton) main.findViewById(R.id.rb_me)).performClick();
        next(main, RegistOrLoginActivity.class);
        // The Me tab stays hidden because the login screen opened in its place.
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("MeFragment").isVisible());

        // the next start skips the guide
        LauncherActivity again = start(LauncherActivity.class, null);
        AppHost.run(3000);
        next(again, MainActivity.class);
    }

    @Test
    public void mainScreenReportsItsStartAsksForUpdateAndLeavesOnTheSecondBack() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        // a fresh install asks for the permissions; the user grants them and the system answers the activity
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE));
        // Before the permission result arrives, nothing has yet recorded the toutiao activation.
        assertFalse((boolean) SharedPreferencesUtil.getParam("toutiao", false));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];//PERMISSION_GRANTED is 0
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        // The activation runs after the permission result, so the test polls the stored flag
        // instead of checking it once.
        waitFor("toutiaoActivate", () -> (boolean) SharedPreferencesUtil.getParam("toutiao", false));
        String imei = MobileInfoUtil.getIMEI(main);
        String mac = MobileInfoUtil.getMAC(main);
        MainModel activate = new MainModel();//the server was told the MD5 of the identifiers, never the identifiers
        // The server already knows the hashed values that the app sent, so it answers 已激活; the
        // colons are stripped from the MAC before hashing, so AA:BB:CC:DD:EE:FF is hashed as
        // AABBCCDDEEFF.
        assertEquals("已激活", activate.onToutiaoActivateRequest(MD5UtilString.MD5Encode(imei),
                MD5UtilString.MD5Encode(mac.replace(":", ""))).execute().body().getResultMsg());
        // The raw identifiers were never sent, so the server treats them as a new device and
        // answers 激活成功.
        assertEquals("激活成功", activate.onToutiaoActivateRequest(imei, mac).execute().body().getResultMsg());
        // The update dialog comes after the activation step, so the test waits for it to appear.
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back only shows the toast and keeps the activity; reusing the same KeyEvent
        // shows that the second press alone causes the exit.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void mainScreenAskedForThePlansOpensOnThePlansTab() {
        // fragmentId 1 selects the second tab, the plans tab behind rb_managermoney.
        Bundle bundle = new Bundle();
        bundle.putInt("fragmentId", 1);
        MainActivity main = start(MainActivity.class, bundle);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_managermoney)).isChecked());
        assertTrue(fragment(main, "InvestmentFragment").isVisible());
        assertFalse(fragment(main, "HomeFragment").isVisible());
        // All four tab fragments are added when the screen opens, even those that are not visible.
        assertEquals(4, main.getSupportFragmentManager().getFragments().size());
    }
}
