/*
 * Checks the plans tab and what opens from it against the server: the plan list and its
 * pull-to-refresh, a plan's detail with its records and information pages, paging of the records
 * list, and the picture viewer behind the platform data. plansTab switches the started main screen
 * to the plans tab and waits for its list. progress asks the server for a plan's detail directly,
 * so the progress a row should show comes from live numbers rather than fixed ones. Investments
 * made through invest change those numbers between steps, and the refresh and paging tests rely on
 * that.
 */
package com.android.jinmimi.invest;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.android.jinmimi.R;
import com.android.jinmimi.bean.InvestDetailRetBean;
import com.android.jinmimi.http.Constans;
import com.android.jinmimi.mvp.model.InvestDetailModel;
import com.android.jinmimi.mvp.model.InvestRecordModel;
import com.android.jinmimi.ui.AboutInvestmentDataActivity;
import com.android.jinmimi.ui.H5Activity;
import com.android.jinmimi.ui.ImageDetailActivity;
import com.android.jinmimi.ui.InvestmentDetailActivity;
import com.android.jinmimi.ui.InvestmentRecordActivity;
import com.android.jinmimi.ui.MainActivity;

import org.junit.Test;

import java.io.IOException;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PlansTest extends InvestBase {

    /** The plans tab of a started app, with its list loaded. */
    private static RecyclerView plansTab(MainActivity main) {
        ((RadioButton) main.findViewById(R.id.rb_managermoney)).performClick();
        AppHost.run(300);
        RecyclerView plans = fragment(main, "InvestmentFragment").getView().findViewById(R.id.rv_coupon);
        // A count above 1 means plans have arrived, since the list also carries an end-of-list
        // row.
        waitFor("the plans", () -> plans.getAdapter().getItemCount() > 1);
        return plans;
    }

    private static String progress(int planId) throws IOException {
        // The plan id goes to the model as a string. The request runs synchronously, and the
        // body's result data is the plan.
        InvestDetailRetBean plan = new InvestDetailModel().onInvestDetailRequest(planId + "").execute().body().getResultData();
        // The raised sum is multiplied by 100 and then divided by the plan's amount. With a %
        // added, this gives the text the row's progress label is compared with.
        return plan.getNowSum() * 100 / plan.getAmount() + "%";
    }

    @Test
    public void planListShowsThePlansRefreshesAndOpensAPlan() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        RecyclerView plans = plansTab(main);
        assertEquals(5, plans.getAdapter().getItemCount());//the four plans, raising first, and the end of the list
        assertEquals("新手专享 7天", text(row(plans, 0), R.id.tv_itme_investment_title));
        assertEquals("立即投资", text(row(plans, 0), R.id.tv_state));
        assertEquals("金米年盈 12个月", text(row(plans, 3), R.id.tv_itme_investment_title));
        assertEquals("已还款", text(row(plans, 3), R.id.tv_state));
        assertNull("a short page loads no more", row(plans, 4).findViewById(R.id.ll_loadmore));
        assertEquals(progress(1), text(row(plans, 0), R.id.tv_progress));

        // someone invests 1% of the plan; pulling the list down shows it
        investor(100000);
        // Puts 100000 fen, 1000 yuan, into plan 1 with no red packet or coupon. The list already
        // on screen keeps the old progress until it is refreshed, as the next assertion checks.
        invest("1", 100000, "", "");
        String now = progress(1);
        assertFalse(now.equals(text(row(plans, 0), R.id.tv_progress)));
        SwipeRefreshLayout refresh = fragment(main, "InvestmentFragment").getView().findViewById(R.id.srl_refresh);
        // Refreshing reloads the first page in place. The count stays at 5, so rows are replaced
        // rather than appended.
        pull(refresh);
        waitFor("the refresh", () -> !refresh.isRefreshing());
        assertEquals(now, text(row(plans, 0), R.id.tv_progress));
        assertEquals(5, plans.getAdapter().getItemCount());

        tap(row(plans, 1).findViewById(R.id.rl_item));
        InvestmentDetailActivity detail = next(main, InvestmentDetailActivity.class);
        assertEquals("金米优选 30天", text(detail, R.id.tv_title_text));
    }

    @Test
    public void planDetailShowsThePlanItsRecordsAndItsInformationPages() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        // Row 3 is the repaid annual plan, and the information pages opened from it carry
        // planId=4.
        tap(row(plansTab(main), 3).findViewById(R.id.rl_item));
        InvestmentDetailActivity detail = next(main, InvestmentDetailActivity.class);
        waitFor("the plan", () -> text(detail, R.id.tv_investmenttype).length() > 0);
        assertEquals("年盈计划", text(detail, R.id.tv_investmenttype));
        assertEquals("12.0%", text(detail, R.id.tv_investmentrate));
        assertEquals("满标T+1计息", text(detail, R.id.tv_rate_type));
        assertEquals("按月付息到还本", text(detail, R.id.tv_cash_back));
        assertEquals("30000元", text(detail, R.id.tv_limitmoney));
        assertEquals("已还款", text(detail, R.id.tv_buy));//full, and its twelve months are over
        // A repaid plan's buy button shows the plan's state and is disabled.
        assertFalse(detail.findViewById(R.id.tv_buy).isEnabled());

        click(detail, R.id.tv_investmentrecord);
        InvestmentRecordActivity records = next(detail, InvestmentRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_coupon);
        waitFor("the records", () -> list.getAdapter().getItemCount() > 1);
        // 3 is two records and the end-of-list row.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("135****5555", text(row(list, 0), R.id.tv_user));//the latest first
        assertEquals("￥10000.00", text(row(list, 0), R.id.tv_money));
        assertEquals("￥20000.00", text(row(list, 1), R.id.tv_money));

        click(detail, R.id.tv_investmentprojectinfo);
        // The project page loads in the H5 screen as BASE_URL plus a path with the plan's id.
        assertEquals(Constans.BASE_URL + "h5/projectDetail?planId=4", loadedUrl(next(detail, H5Activity.class)));
        click(detail, R.id.tv_threeguarantee);
        H5Activity guarantee = next(detail, H5Activity.class);
        assertEquals("第三方担保", text(guarantee, R.id.tv_title_text));
        assertEquals(Constans.BASE_URL + "h5/guaranteeInfo?planId=4", loadedUrl(guarantee));
    }

    @Test
    public void recordsLoadTheNextPageWhenScrolledToTheEnd() throws Exception {
        // 11000 yuan covers eleven buys of 1000 yuan in plan 3, one more than the ten records a
        // page shows.
        investor(1100000);
        for (int i = 0; i < 11; i++) {
            invest("3", 100000, "", "");
        }
        // Page 1 with a size of 100 returns plan 3's records, including any already on the server.
        // That is why all is only known to be at least 11.
        int all = new InvestRecordModel().onInvestRecordRequest("3", "1", "100").execute().body().getResultData().size();
        assertTrue(all >= 11);
        Bundle bundle = new Bundle();
        bundle.putInt("planId", 3);
        InvestmentRecordActivity records = start(InvestmentRecordActivity.class, bundle);
        RecyclerView list = records.findViewById(R.id.rv_coupon);
        waitFor("the first page", () -> list.getAdapter().getItemCount() > 1);
        assertEquals(11, list.getAdapter().getItemCount());//ten and the end of the list

        scrollToTheEndOffline(list);
        list.scrollBy(0, 10000);//the user scrolls to the end
        waitFor("the next page", () -> list.getAdapter().getItemCount() > 11);
        // The second page appends up to ten more. With all = 11 the list holds 11 records and the
        // end row, 12 items; with 20 or more it holds 20 + 1.
        assertEquals(Math.min(all, 20) + 1, list.getAdapter().getItemCount());
        // Row 10, the first of the second page, is the earliest of the eleven 1000 yuan buys,
        // since records come newest first.
        assertEquals("￥1000.00", text(row(list, 10), R.id.tv_money));
        // The last row offers loading more only when the server has records past the twentieth.
        assertEquals(all > 20, row(list, Math.min(all, 20)).findViewById(R.id.ll_loadmore) != null);
    }

    @Test
    public void platformDataOpensItsPicturesFullScreen() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("title", "金米优选 30天");
        bundle.putInt("planId", 2);
        InvestmentDetailActivity detail = start(InvestmentDetailActivity.class, bundle);
        waitFor("the plan", () -> text(detail, R.id.tv_investmenttype).length() > 0);
        click(detail, R.id.tv_aboutinvestmentdata);
        AboutInvestmentDataActivity data = next(detail, AboutInvestmentDataActivity.class);
        RecyclerView grid = data.findViewById(R.id.rv_coupon);
        // The grid is checked at once, with no wait.
        assertEquals(3, grid.getAdapter().getItemCount());//the plan's three pictures

        tap(row(grid, 1).findViewById(R.id.rl_item));
        ImageDetailActivity image = next(data, ImageDetailActivity.class);
        ViewPager pager = image.findViewById(R.id.vp_pager);
        // Row 1 opens the viewer on picture 1. The index label counts from 1, so it reads 2/3.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", text(image, R.id.tv_index));
        pager.setCurrentItem(2);
        // Gives the page change time to update the index label.
        AppHost.run(300);
        assertEquals("3/3", text(image, R.id.tv_index));
        // page turns the pager and finds the child whose left edge matches the scroll offset, so
        // the tap lands on the picture being shown.
        tap(page(pager, 2));//a tap closes the picture
        assertTrue(image.isFinishing());
    }
}
