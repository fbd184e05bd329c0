/*
 * Each test first makes records on the server through the app's models or invest(), then opens the
 * matching screen from the Me tab. pagesThrough then checks that the screen shows ten rows and a
 * load-more row, and that it fetches the rest only after the network comes back and the user
 * swipes up. The rows are then read by position, where 0 is the newest record and the last index
 * is the oldest.
 */
package com.android.jinmimi.money;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.android.jinmimi.R;
import com.android.jinmimi.bean.MyCouponBean;
import com.android.jinmimi.mvp.model.MyCouponModel;
import com.android.jinmimi.mvp.model.RechargeModel;
import com.android.jinmimi.mvp.model.WithDrawModel;
import com.android.jinmimi.ui.CollectionPlanActivity;
import com.android.jinmimi.ui.FundDetailActivity;
import com.android.jinmimi.ui.InvestmentDetailActivity;
import com.android.jinmimi.ui.MainActivity;
import com.android.jinmimi.ui.MyInvestmentRecordActivity;
import com.android.jinmimi.ui.RechargeActivity;
import com.android.jinmimi.ui.RechargeRecordActivity;
import com.android.jinmimi.ui.WithDrawActivity;
import com.android.jinmimi.ui.WithDrawalsRecordActivity;
import com.android.jinmimi.util.DateTimeUtil;
import com.android.jinmimi.util.UserInfoUtil;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** Each record screen pages through what the server recorded, newest first. */
public class RecordsTest extends MoneyBase {

    @Test
    public void rechargeRecordsPageThroughTheOrders() throws Exception {
        richUser(10000);
        // yuan * 100 sends the amount in fen, and result code "0" means the order was made.
        // Together with the paid 100.00 recharge that row 10 shows, these ten orders make 11
        // records.
        for (int yuan = 101; yuan <= 110; yuan++) {//unpaid orders
            assertEquals("0", new RechargeModel().onRechargeRequest(PAY_PASSWORD, yuan * 100 + "").execute().body().getResultCode());
        }
        MainActivity main = meTab();
        RechargeActivity recharge = open(main, R.id.rl_recharge, RechargeActivity.class);
        click(recharge, R.id.tv_title_right);
        RecyclerView list = next(recharge, RechargeRecordActivity.class).findViewById(R.id.rv_coupon);
        pagesThrough(list, 11);
        assertEquals("110.00", cell(list, 0, R.id.tv_money));
        assertEquals("处理中", cell(list, 0, R.id.tv_state));
        assertEquals("100.00", cell(list, 10, R.id.tv_money));
        assertEquals("充值成功", cell(list, 10, R.id.tv_state));
    }

    @Test
    public void withdrawalRecordsPageThroughTheWithdrawals() throws Exception {
        richUser(200000);
        // Eleven withdrawals of 100 to 110 yuan, taken from a 2000-yuan balance.
        for (int yuan = 100; yuan <= 110; yuan++) {
            assertEquals("0", new WithDrawModel().onWithDrawRequest(PAY_PASSWORD, yuan * 100 + "").execute().body().getResultCode());
        }
        MainActivity main = meTab();
        WithDrawActivity withdraw = open(main, R.id.rl_withdrawals, WithDrawActivity.class);
        click(withdraw, R.id.tv_title_right);
        RecyclerView list = next(withdraw, WithDrawalsRecordActivity.class).findViewById(R.id.rv_coupon);
        pagesThrough(list, 11);
        assertEquals("110.00", cell(list, 0, R.id.tv_money));
        // One thousandth of 110 yuan is only 0.11, so the 2-yuan minimum fee applies.
        assertEquals("手续费：2.00", cell(list, 0, R.id.tv_fee));
        assertEquals("100.00", cell(list, 10, R.id.tv_money));
    }

    @Test
    public void fundDetailsPageThroughEveryMovementOfTheBalance() throws Exception {
        // Twelve movements in all: the 3000-yuan recharge, the 10-yuan reward, the 500-yuan
        // investment and nine withdrawals of 100 yuan (10000 fen).
        richUser(300000);
        List<MyCouponBean> packets = new MyCouponModel().onMyCouponRequest(UserInfoUtil.getUserInfo().getUserId() + "",
                0, 1, 10, 0).execute().body().getResultData();
        // The second packet of the user's first page is the 10-yuan sign-up packet, which is used
        // on the investment.
        MyCouponBean tenYuan = packets.get(1);
        assertEquals("新手注册红包", tenYuan.getName());
        invest("1", 50000, tenYuan.getId() + "", "");
        for (int i = 0; i < 9; i++) {
            assertEquals("0", new WithDrawModel().onWithDrawRequest(PAY_PASSWORD, "10000").execute().body().getResultCode());
        }
        MainActivity main = meTab();
        RecyclerView list = open(main, R.id.rl_funddetail, FundDetailActivity.class).findViewById(R.id.rv_coupon);
        pagesThrough(list, 12);
        assertEquals("提现成功", cell(list, 0, R.id.tv_name));
        assertEquals("-100.00", cell(list, 0, R.id.tv_money));
        // 3000 − 500 + 10 = 2510, and after nine withdrawals of 100 it is 1610, so the fee is not
        // taken again from the balance.
        assertEquals("1610.00", cell(list, 0, R.id.tv_availablemoney));
        assertEquals("投资成功", cell(list, 9, R.id.tv_name));
        assertEquals("-500.00", cell(list, 9, R.id.tv_money));
        assertEquals("平台奖励", cell(list, 10, R.id.tv_name));
        assertEquals("+10.00", cell(list, 10, R.id.tv_money));
        assertEquals("充值成功", cell(list, 11, R.id.tv_name));
        assertEquals("+3000.00", cell(list, 11, R.id.tv_money));
        assertEquals("3000.00", cell(list, 11, R.id.tv_availablemoney));
    }

    @Test
    public void investmentRecordsPageThroughTheInvestmentsAndOpenTheirPlan() throws Exception {
        richUser(200000);
        for (int yuan = 100; yuan <= 110; yuan++) {
            // Each investment goes into plan 1, the 7-day plan named on row 0.
            invest("1", yuan * 100, "", "");
        }
        MainActivity main = meTab();
        MyInvestmentRecordActivity records = open(main, R.id.rl_investmentrecord, MyInvestmentRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_coupon);
        pagesThrough(list, 11);
        assertEquals("新手专享 7天", cell(list, 0, R.id.tv_name));
        assertEquals("110.00", cell(list, 0, R.id.tv_money));
        assertEquals("100.00", cell(list, 10, R.id.tv_money));
        tapRow(list, 0);
        // Tapping a row hands the record's plan id to the detail screen.
        assertEquals(1, next(records, InvestmentDetailActivity.class).getIntent().getIntExtra("planId", 0));
    }

    @Test
    public void collectionPlanPagesThroughTheRepaymentsToCome() throws Exception {
        richUser(200000);
        for (int i = 0; i < 11; i++) {
            invest("1", 10000, "", "");//7 天后一次还本付息
        }
        // Computed after the investments, this is seven days from now in milliseconds, the date
        // the single repayment falls due.
        long due = System.currentTimeMillis() + 7 * 24 * 3600 * 1000L;
        MainActivity main = meTab();
        CollectionPlanActivity plan = open(main, R.id.rl_collectionplan, CollectionPlanActivity.class);
        ViewPager pager = plan.findViewById(R.id.vp_pager);
        assertEquals("待回款", pager.getAdapter().getPageTitle(0));
        RecyclerView toCome = tab(plan, 0);
        pagesThrough(toCome, 11);
        assertEquals("新手专享 7天", cell(toCome, 0, R.id.tv_title));
        assertEquals("100.00", cell(toCome, 0, R.id.tv_principal));
        assertEquals("0.22", cell(toCome, 0, R.id.tv_interest));//利息 0.19 + 加息 0.03
        assertEquals("1/1期", cell(toCome, 0, R.id.tv_periods));
        assertEquals(DateTimeUtil.formatTimeType11(due), cell(toCome, 0, R.id.tv_shouldtime));

        assertEquals("已回款", pager.getAdapter().getPageTitle(1));
        RecyclerView paid = tab(plan, 1);
        // Nothing has been repaid yet, so the repaid tab holds only its closing row, and its
        // totals are zero.
        assertEquals(NO_MORE, paid.getAdapter().getItemViewType(0));
        assertEquals(1, paid.getAdapter().getItemCount());
        assertEquals("0.00", text(plan, R.id.tv_hascollection));
        assertEquals("0.00", text(plan, R.id.tv_hasrate));
    }
}
