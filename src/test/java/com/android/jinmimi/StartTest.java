package com.android.jinmimi;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.android.jinmimi.ui.GuideActivity;
import com.android.jinmimi.ui.LauncherActivity;
import com.android.jinmimi.ui.MainActivity;
import com.android.jinmimi.ui.RegistOrLoginActivity;

import org.junit.Test;

import host.AppHost;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void firstRunGoesThroughTheGuideToTheFourTabs() {
        LauncherActivity launcher = start(LauncherActivity.class, null);
        AppHost.run(3000);
        GuideActivity guide = next(launcher, GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.vp_pager);
        pager.setCurrentItem(2);
        AppHost.run(300);
        pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.tv_go).performClick();
        MainActivity main = next(guide, MainActivity.class);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("HomeFragment").isVisible());

        ((RadioButton) main.findViewById(R.id.rb_managermoney)).performClick();
        AppHost.run(300);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("InvestmentFragment").isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("HomeFragment").isVisible());
        ((RadioButton) main.findViewById(R.id.rb_find)).performClick();
        AppHost.run(300);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("FindFragment").isVisible());

        // nobody is logged in: the Me tab asks for login first
        ((RadioButton) main.findViewById(R.id.rb_me)).performClick();
        next(main, RegistOrLoginActivity.class);
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("MeFragment").isVisible());

        // the next start skips the guide
        LauncherActivity again = start(LauncherActivity.class, null);
        AppHost.run(3000);
        next(again, MainActivity.class);
    }

    @Test
    public void loggedInUserOpensTheMeTab() throws Exception {
        login();
        MainActivity main = start(MainActivity.class, null);
        ((RadioButton) main.findViewById(R.id.rb_me)).performClick();
        AppHost.run(300);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("MeFragment").isVisible());
    }
}
