/*
 * Checks the home tab against the server's data: the banners, the notices marquee, the latest news
 * and the newcomer plan card. It also covers pull to refresh and the screen each link opens.
 * Everything is read after a single wait that covers all four sources, since they arrive
 * separately.
 */
package com.android.jinmimi.invest;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.jinmimi.R;
import com.android.jinmimi.http.Constans;
import com.android.jinmimi.ui.H5Activity;
import com.android.jinmimi.ui.InvestmentDetailActivity;
import com.android.jinmimi.ui.LZTNewsActivity;
import com.android.jinmimi.ui.LuckPanActivity;
import com.android.jinmimi.ui.MainActivity;
import com.android.jinmimi.ui.PlateformNoticeActivity;
import com.youth.banner.Banner;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

public class HomeTest extends InvestBase {

    @Test
    public void homeShowsTheServersBannersNoticesNewsAndNewcomerPlanAndOpensTheirLinks() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        View home = fragment(main, "HomeFragment").getView();
        // The Banner view's first child is its ViewPager, so the banner pages and their adapter
        // are reached through it.
        ViewPager banners = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        ViewGroup marquee = home.findViewById(R.id.marqueeView);
        RecyclerView news = home.findViewById(R.id.rv_information);
        waitFor("the home page", () -> banners.getAdapter() != null && marquee.getChildCount() > 0
                && news.getAdapter().getItemCount() > 0 && text(home, R.id.tv_recommend_title).length() > 0);

        assertEquals(4, banners.getAdapter().getCount());
        assertEquals(3, marquee.getChildCount());//the three latest notices
        assertEquals("幸运大转盘活动上线", ((TextView) marquee.getChildAt(0)).getText().toString());
        assertEquals(2, news.getAdapter().getItemCount());//the two latest news
        assertEquals("年化收益率是怎么计算的", text(row(news, 0), R.id.tv_title));
        assertEquals("新手专享 7天", text(home, R.id.tv_recommend_title));
        assertEquals("12.0 ", text(home, R.id.tv_rate));//10% + 2% raised
        assertEquals("100元起投", text(home, R.id.tv_beginmoney));
        assertEquals("15元注册红包", text(home, R.id.tv_newerredbag));
        assertEquals("立即投资", text(home, R.id.tv_panicbuying));

        // pull to refresh asks the server again
        SwipeRefreshLayout refresh = home.findViewById(R.id.srl_refresh);
        // The old adapter is kept so a reload can be recognised by a new adapter object. The last
        // line checks that the refresh left the adapter replaced.
        PagerAdapter before = banners.getAdapter();
        pull(refresh);
        // Both conditions are needed: the spinner stops and the banners were set again.
        waitFor("the refresh", () -> !refresh.isRefreshing() && banners.getAdapter() != before);
        assertEquals(4, banners.getAdapter().getCount());

        // the links
        tap(home.findViewById(R.id.tv_panicbuying));
        InvestmentDetailActivity plan = next(main, InvestmentDetailActivity.class);
        assertEquals("新手专享 7天", text(plan, R.id.tv_title_text));
        // The title is checked right away, while the type label is waited for because it is filled
        // in later.
        waitFor("the plan", () -> text(plan, R.id.tv_investmenttype).equals("新手标"));

        tap(row(news, 0).findViewById(R.id.cl_item));
        assertEquals(Constans.BASE_URL + "h5/news?id=103", loadedUrl(next(main, H5Activity.class)));

        ((Banner) home.findViewById(R.id.banner)).stopAutoPlay();//holds still for the tap
        tap(page(banners, 0));//新手福利
        H5Activity welfare = next(main, H5Activity.class);
        assertEquals("新手福利", text(welfare, R.id.tv_title_text));
        assertEquals(Constans.BASE_URL + "h5/newGuestWelfare", loadedUrl(welfare));
        tap(page(banners, 1));//幸运大转盘
        next(main, LuckPanActivity.class);

        // The first marquee item opens the notices list rather than a single notice.
        tap(marquee.getChildAt(0));
        next(main, PlateformNoticeActivity.class);
        tap(home.findViewById(R.id.tv_lztinformation));
        next(main, LZTNewsActivity.class);
        // The main screen stays open underneath every screen started from home.
        assertFalse(main.isFinishing());
        assertNotSame(before, banners.getAdapter());
    }
}
