package com.android.jinmimi.money;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.jinmimi.AppTest;
import com.android.jinmimi.R;
import com.android.jinmimi.adapter.MyCouponViewPagerAdapter;
import com.android.jinmimi.mvp.model.InvestProjectDetailModel;
import com.android.jinmimi.mvp.model.MeModel;
import com.android.jinmimi.ui.MainActivity;
import com.android.jinmimi.util.UserInfoUtil;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.lang.reflect.Field;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the money tests do as the user: the Me tab, its entries, paging lists, dialogs; and the server's view. */
abstract class MoneyBase extends AppTest {
    static final int LOAD_MORE = 1;
    static final int NO_MORE = 2;

    /** The main screen on its Me tab, for the user logged in. */
    static MainActivity meTab() {
        MainActivity main = start(MainActivity.class, null);
        ((RadioButton) main.findViewById(R.id.rb_me)).performClick();
        AppHost.run(300);
        return main;
    }

    static View me(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("MeFragment").getView();
    }

    /** Taps the entry of the Me tab and returns the screen it opened. */
    static <T extends Activity> T open(MainActivity main, int id, Class<T> type) {
        tap(me(main).findViewById(id));
        return next(main, type);
    }

    static String meText(MainActivity main, int id) {
        return ((TextView) me(main).findViewById(id)).getText().toString();
    }

    /** Pulls the Me tab down: its refresh listener asks the server again, as a pull does. */
    static void pullMe(MainActivity main) throws Exception {
        SwipeRefreshLayout layout = me(main).findViewById(R.id.srl_refresh);
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) field.get(layout)).onRefresh();
        AppHost.run(500);
    }

    static void tap(View view) {
        assertTrue(view.performClick());
        AppHost.run(200);
    }

    /** The text of a view in the row at the position, as laid out on the screen. */
    static String cell(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        AppHost.run(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** The list on the tab of the screen's pager. */
    static RecyclerView tab(AppCompatActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.vp_pager);
        return ((MyCouponViewPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.rv_coupon);
    }

    static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppHost.run(100);
        tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_item));
    }

    /** The user drags the list up with a finger, again and again, until it shows more than before. */
    static void swipeUp(RecyclerView list) {
        int before = list.getAdapter().getItemCount();
        for (int n = 0; n < 10 && list.getAdapter().getItemCount() == before; n++) {
            long t = SystemClock.uptimeMillis();
            float x = list.getWidth() / 2f;
            float from = list.getHeight() * 0.9f;
            float to = list.getHeight() * 0.1f;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
            for (int i = 1; i <= 10; i++) {
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
            }
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, to, 0));
            AppHost.run(300);
        }
    }

    /** The list shows the server's first page of ten and offers more; swiping up fetches the rest, total in all. */
    static void pagesThrough(RecyclerView list, int total) {
        waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
        assertEquals(LOAD_MORE, list.getAdapter().getItemViewType(10));
        swipeUp(list);
        waitFor("the next page", () -> list.getAdapter().getItemCount() == total + 1);
        assertEquals(NO_MORE, list.getAdapter().getItemViewType(total));
    }

    static AlertDialog dialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    static void press(AlertDialog dialog, int which) {
        assertTrue(dialog.getButton(which).performClick());
        AppHost.run(300);
    }

    /** Types the pay password into the dialog that asks for it and confirms. */
    static void enterPayPassword(String password) {
        AlertDialog dialog = dialog();
        ((TextView) dialog.findViewById(R.id.et_dialog_password)).setText(password);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    /** The finished screen hands its result back to the screen that started it for a result. */
    static void back(Activity parent, Activity child) {
        ShadowActivity shadow = shadowOf(child);
        assertTrue(child.getClass().getSimpleName() + " did not finish", child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        AppHost.run(300);
    }

    /** The balance the server holds for the logged-in user, in fen. */
    static long balance() throws IOException {
        return new MeModel().onAccountInfoRequest(UserInfoUtil.getUserInfo().getUserId() + "").execute().body()
                .getResultData().getMoney();
    }

    /** Invests fen in the plan with the pay password, as the invest screen's model does; no voucher for "". */
    static void invest(String planId, int fen, String redPacketId, String couponId) throws IOException {
        assertEquals("0", new InvestProjectDetailModel().onInvestProjectDetailRequest(planId,
                UserInfoUtil.getUserInfo().getUserId() + "", fen, redPacketId, "", "", "", couponId, PAY_PASSWORD, "")
                .execute().body().getResultCode());
    }
}
