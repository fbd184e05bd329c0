package com.android.jinmimi.invest;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.jinmimi.AppTest;
import com.android.jinmimi.R;
import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.mvp.model.InvestProjectDetailModel;
import com.android.jinmimi.util.UserInfoUtil;

import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.lang.reflect.Field;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests of the home and investing screens do as the user: pull, tap a row, go back with a result. */
abstract class InvestBase extends AppTest {

    /** Pulls the list down: the spinner shows and the screen's refresh listener runs, as a pull does. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) field.get(layout)).onRefresh();
        AppHost.run(200);
    }

    /** The row at the position as laid out on the screen. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppHost.run(200);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    /** Turns the pager to the page and returns the page's view as shown. */
    static View page(ViewPager pager, int position) {
        pager.setCurrentItem(position, false);
        AppHost.run(200);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("page " + position + " is not shown");
    }

    static void tap(View view) {
        assertTrue(view.performClick());
        AppHost.run(200);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The page the H5 screen's web view loaded. */
    static String loadedUrl(Activity h5) {
        View web = ((FrameLayout) h5.findViewById(R.id.h5_frame_layout)).getChildAt(0);
        return shadowOf((android.webkit.WebView) web).getLastLoadedUrl();
    }

    static Fragment fragment(AppCompatActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * A logged-in user with a real name, a bank card, the pay password PAY_PASSWORD and fen (分) topped up;
     * the app holds the flags as RealNameAuthActivity and SetPayPasswordActivity set them on success.
     */
    static UserInfoBean investor(long fen) throws IOException {
        UserInfoBean user = richUser(fen);
        user.setHasCardId(true);
        user.setHasBankCard(true);
        user.setHasTradePassword(true);
        UserInfoUtil.updateUserInfo(user);
        return user;
    }

    /** The balance (分) the server holds for the logged-in user. */
    static long balance() throws IOException {
        return new InvestProjectDetailModel().onAccountInfoRequest("").execute().body().getResultData().getMoney();
    }

    /** The logged-in user invests fen (分) in the plan, through the app's model, without vouchers. */
    static void join(int planId, int fen) throws IOException {
        BaseResponseBean<?> answer = new InvestProjectDetailModel().onInvestProjectDetailRequest(planId + "",
                UserInfoUtil.getUserInfo().getUserId() + "", fen, null, null, null, null, null, PAY_PASSWORD, null)
                .execute().body();
        assertEquals(answer.getResultMsg(), "0", answer.getResultCode());
    }

    /** The finished screen hands its result back to the screen that started it for a result. */
    static void back(Activity parent, Activity child) {
        ShadowActivity shadow = shadowOf(child);
        assertTrue(child.getClass().getSimpleName() + " did not finish", child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        AppHost.run(300);
    }
}
