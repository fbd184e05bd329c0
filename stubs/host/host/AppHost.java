// Stand-in for the Android device that hosts the app: it starts the app from its launcher under Robolectric,
// against the backend stand-in, acts as the user on the start screens, and prints each screen that comes up.
// Run it with the README's start command; it is not a test and surefire leaves it out of `mvn test`.
package host;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.jinmimi.R;
import com.android.jinmimi.ui.GuideActivity;
import com.android.jinmimi.ui.LauncherActivity;
import com.android.jinmimi.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

    private static BackendServer backend;

    /** Points the app at the backend stand-in: the one named by jinmimi.base_url, else one started here. */
    public static void useBackend() {
        if (System.getProperty("jinmimi.base_url") == null) {
            backend = BackendServer.start(Integer.getInteger("jinmimi.port", 0));
            System.setProperty("jinmimi.base_url", backend.baseUrl());
        }
    }

    /** The backend stand-in started here, or null where jinmimi.base_url named another. */
    public static BackendServer backend() {
        return backend;
    }

    /** Lets the main looper and the app's network calls run for the given time. */
    public static void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Starts the activity the given one asked for, as the system would. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {//系统的界面（如权限请求）不在此列
            next = shadowOf(from).getNextStartedActivity();
        }
        if (next == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            run(500);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen as text: its class and the texts of its visible views. */
    public static String describe(Activity activity) {
        StringBuilder sb = new StringBuilder("== ").append(activity.getClass().getSimpleName());
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) {
                    sb.append(" [").append(fragment.getClass().getSimpleName()).append(']');
                }
            }
        }
        texts(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void texts(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append("\n   ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    @Test
    public void start() {
        useBackend();
        Activity screen = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        System.out.println(describe(screen));
        run(3000);
        screen = follow(screen);
        while (screen != null) {
            System.out.println(describe(screen));
            if (screen instanceof GuideActivity) {
                ViewPager pager = screen.findViewById(R.id.vp_pager);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                run(300);
                for (int i = 0; i < pager.getChildCount(); i++) {
                    View go = pager.getChildAt(i).findViewById(R.id.tv_go);
                    if (go.getVisibility() == View.VISIBLE) {
                        System.out.println("  the user taps " + ((TextView) go).getText());
                        go.performClick();
                    }
                }
            } else if (screen instanceof MainActivity) {
                for (int id : new int[]{R.id.rb_managermoney, R.id.rb_find, R.id.rb_me, R.id.rb_home}) {
                    screen.findViewById(id).performClick();
                    run(1000);
                    System.out.println(describe(screen));
                    Activity asked = follow(screen);
                    if (asked != null) {
                        System.out.println("  the tab asked for: " + describe(asked));
                        asked.finish();
                    }
                }
                return;
            }
            screen = follow(screen);
        }
    }
}
