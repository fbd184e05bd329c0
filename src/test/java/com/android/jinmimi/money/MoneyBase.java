package com.android.jinmimi.money;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.android.jinmimi.AppTest;
import com.android.jinmimi.R;
import com.android.jinmimi.adapter.MyCouponViewPagerAdapter;
import com.android.jinmimi.ui.MainActivity;

import host.AppHost;

import static org.junit.Assert.assertEquals;

/** What the money tests do as the user: the Me tab, its entries, paging lists. */
abstract class MoneyBase extends AppTest {
    /**
     * These are the end row's view types, and they must match the adapter's own values.
     */
    static final int LOAD_MORE = 1;
    static final int NO_MORE = 2;

    static View me(MainActivity main) {
        return meFragment(main).getView();
    }

    /** Taps the entry of the Me tab and returns the screen it opened. */
    static <T extends Activity> T open(MainActivity main, int id, Class<T> type) {
        tap(me(main).findViewById(id));
        return next(main, type);
    }

    static String meText(MainActivity main, int id) {
        return text(me(main), id);
    }

    /** Pulls the Me tab down: its refresh listener asks the server again, as a pull does. */
    static void pullMe(MainActivity main) throws Exception {
        pull(me(main).findViewById(R.id.srl_refresh));
        AppHost.run(300);
    }

    /** The text of a view in the row at the position, as laid out on the screen. */
    static String cell(RecyclerView list, int position, int id) {
        return text(row(list, position), id);
    }

    /** The list on the tab of the screen's pager. */
    static RecyclerView tab(AppCompatActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.vp_pager);
        // The tab's list is taken from the adapter's fragment, since the pager's child index is
        // not the tab position.
        return ((MyCouponViewPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.rv_coupon);
    }

    static void tapRow(RecyclerView list, int position) {
        tap(row(list, position).findViewById(R.id.rl_item));
    }

    /** The user drags the list up with a finger, again and again, until it shows more than before. */
    static void swipeUp(RecyclerView list) {
        int before = list.getAdapter().getItemCount();
        // At most ten swipes. It stops as soon as the count grows, so a list that never loads
        // cannot loop forever.
        for (int n = 0; n < 10 && list.getAdapter().getItemCount() == before; n++) {
            long t = SystemClock.uptimeMillis();
            float x = list.getWidth() / 2f;
            float from = list.getHeight() * 0.9f;
            float to = list.getHeight() * 0.1f;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
            for (int i = 1; i <= 10; i++) {
                // Ten moves 10 ms apart, from 90% to 10% of the height; for a height of 1000 that
                // is 900 down to 100 in 80 px steps.
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
            }
            // The finger lifts 10 ms after the last move.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, to, 0));
            AppHost.run(300);
        }
    }

    /**
     * The list shows the server's first page of ten and offers more; scrolling to its end while the network is lost fetches
     * nothing, and once it is back swiping up fetches the rest, total in all.
     */
    static void pagesThrough(RecyclerView list, int total) {
        // Eleven items: the first ten records and the end row.
        waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
        assertEquals(LOAD_MORE, list.getAdapter().getItemViewType(10));
        scrollToTheEndOffline(list);
        swipeUp(list);
        // total records plus the end row, which at index total must say there is no more.
        waitFor("the next page", () -> list.getAdapter().getItemCount() == total + 1);
        assertEquals(NO_MORE, list.getAdapter().getItemViewType(total));
    }
}
