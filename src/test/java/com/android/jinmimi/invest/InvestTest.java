/*
 * Drives the investing flow on the started app: opening the newcomer plan from the plans tab,
 * buying it with red packets and a coupon, the checks that stop a buyer (login, real name, pay
 * password, balance), and the amounts and pay password the invest screen refuses. newcomerPlan and
 * buy form the shared path: main screen, plans tab, first row, detail screen, then the invest
 * screen once the server's balance has arrived. Each test first sets up its user through investor
 * or richUser. Afterwards it checks the server's side through account and balance.
 */
package com.android.jinmimi.invest;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.jinmimi.R;
import com.android.jinmimi.bean.AccountInfoRetBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.ui.ActionRedBagActivity;
import com.android.jinmimi.ui.InvestmentDetailActivity;
import com.android.jinmimi.ui.InvestmentProjectDetailActivity;
import com.android.jinmimi.ui.InvestmentRecordActivity;
import com.android.jinmimi.ui.MainActivity;
import com.android.jinmimi.ui.MyCouponActivity;
import com.android.jinmimi.ui.MyRedBagActivity;
import com.android.jinmimi.ui.RealNameAuthActivity;
import com.android.jinmimi.ui.RechargeActivity;
import com.android.jinmimi.ui.RegistOrLoginActivity;
import com.android.jinmimi.ui.SetPayPasswordActivity;
import com.android.jinmimi.util.UserInfoUtil;

import org.junit.Test;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InvestTest extends InvestBase {

    /** The newcomer plan's detail screen, opened from the plans tab of a started app. */
    private static InvestmentDetailActivity newcomerPlan() {
        MainActivity main = start(MainActivity.class, null);
        ((RadioButton) main.findViewById(R.id.rb_managermoney)).performClick();
        // Lets the tab switch settle before the fragment's list is looked up.
        AppHost.run(300);
        RecyclerView plans = fragment(main, "InvestmentFragment").getView().findViewById(R.id.rv_coupon);
        // More than one item is needed because the list also ends with an end-of-list row, so a
        // count of 1 means no plans have arrived yet.
        waitFor("the plans", () -> plans.getAdapter().getItemCount() > 1);
        // Row 0 is taken as the newcomer plan. The detail is returned only after its type reads
        // 新手标, so row 0 must be that plan.
        tap(row(plans, 0).findViewById(R.id.rl_item));
        InvestmentDetailActivity detail = next(main, InvestmentDetailActivity.class);
        waitFor("the plan", () -> text(detail, R.id.tv_investmenttype).equals("新手标"));
        return detail;
    }

    /** Taps buy on the detail and gets the invest screen with the balance the server sent. */
    private static InvestmentProjectDetailActivity buy(InvestmentDetailActivity detail) {
        click(detail, R.id.tv_buy);
        InvestmentProjectDetailActivity invest = next(detail, InvestmentProjectDetailActivity.class);
        // Waiting for the 元 suffix means the callers' balance checks read the server's figure. For
        // example, 200000 fen shows as 2000.00元.
        waitFor("the balance", () -> text(invest, R.id.tv_accountmoney).endsWith("元"));
        return invest;
    }

    /**
     * Dialog messages are read through the Robolectric shadow, which keeps the message the dialog
     * was built with.
     */
    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void investingWithRedPacketsAndACouponLowersTheBalanceAndShowsInTheRecords() throws Exception {
        // 200000 fen is 2000 yuan, the 2000.00元 expected on the invest screen below.
        UserInfoBean user = investor(200000);
        InvestmentDetailActivity detail = newcomerPlan();
        InvestmentProjectDetailActivity invest = buy(detail);
        assertEquals("2000.00元", text(invest, R.id.tv_accountmoney));
        type(invest, R.id.et_buymoney, "1000");

        // the red packets usable for 1000 yuan: the common one, then the stacking one on top of it
        click(invest, R.id.rl_red_bag);
        MyRedBagActivity redBags = next(invest, MyRedBagActivity.class);
        RecyclerView usable = ((ViewPager) redBags.findViewById(R.id.vp_pager)).getChildAt(0).findViewById(R.id.rv_coupon);
        waitFor("the red packets", () -> usable.getAdapter().getItemCount() > 1);
        // Picking the common packet leads straight on to the stacking packets screen, which is why
        // next is called on redBags.
        tap(row(usable, 0).findViewById(R.id.rl_item));
        ActionRedBagActivity stacking = next(redBags, ActionRedBagActivity.class);
        RecyclerView extra = stacking.findViewById(R.id.rv_action_red_bag);
        waitFor("the stacking red packets", () -> extra.getAdapter().getItemCount() > 0);
        tap(row(extra, 0).findViewById(R.id.rl_item));
        click(stacking, R.id.tv_red_commit);
        back(redBags, stacking);
        back(invest, redBags);
        // 15元 is the two packets added together: the 10 yuan registration packet and the 5 yuan
        // stacking one, as the red packet list in CardsAndCouponsTest shows them.
        assertEquals("15元", text(invest, R.id.tv_red_bag));

        click(invest, R.id.rl_coupon);
        MyCouponActivity coupons = next(invest, MyCouponActivity.class);
        RecyclerView unused = ((ViewPager) coupons.findViewById(R.id.vp_pager)).getChildAt(0).findViewById(R.id.rv_coupon);
        waitFor("the coupons", () -> unused.getAdapter().getItemCount() > 1);
        tap(row(unused, 0).findViewById(R.id.rl_item));
        back(invest, coupons);
        assertEquals("1.0%", text(invest, R.id.tv_raserate));

        click(invest, R.id.tv_sure);
        // The confirm dialog shows the cash part, 1000 − 15 = 985.00 yuan. The coupon adds rate
        // (the 1.0% above) rather than money, so it does not lower the payment.
        assertTrue(((TextView) dialog().findViewById(R.id.tv_dialog_content)).getText().toString().contains("实际支付：985.00元"));
        confirm(dialog(), PAY_PASSWORD);
        assertEquals("投资成功", toast());
        assertTrue(invest.isFinishing());

        // the server took 1000 yuan less the 15 yuan of red packets, and used both packets and the coupon
        AccountInfoRetBean account = account();
        // In fen: 200000 topped up − 100000 invested + 1500 of packets = 101500. Only the 98500
        // fen of the confirm dialog left the account.
        assertEquals(200000 - 100000 + 1500, account.getMoney());
        assertEquals(0, account.getPocket());
        assertEquals(0, account.getRates());
        click(detail, R.id.tv_investmentrecord);
        InvestmentRecordActivity records = next(detail, InvestmentRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_coupon);
        waitFor("the records", () -> list.getAdapter().getItemCount() > 1);
        String phone = user.getPhone();
        // The record masks the phone: the first three digits, four stars, then everything from the
        // eighth digit on.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(row(list, 0), R.id.tv_user));
        assertEquals("￥1000.00", text(row(list, 0), R.id.tv_money));
    }

    @Test
    public void buyingAsksForLoginThenRealNameThenPayPasswordThenMoney() throws Exception {
        // The detail is started straight from a bundle before any user is set up, so the first tap
        // on buy meets the login check.
        Bundle bundle = new Bundle();
        bundle.putString("title", "新手专享 7天");
        bundle.putInt("planId", 1);
        InvestmentDetailActivity detail = start(InvestmentDetailActivity.class, bundle);
        waitFor("the plan", () -> text(detail, R.id.tv_investmenttype).length() > 0);
        click(detail, R.id.tv_buy);
        assertEquals("请先登录", toast());
        next(detail, RegistOrLoginActivity.class);

        // as logged in, before the user has told the app of a real name and a pay password
        UserInfoBean user = richUser(0);
        click(detail, R.id.tv_buy);
        assertEquals("您还没有实名认证,去认证", message(dialog()));
        confirm(dialog(), null);
        next(detail, RealNameAuthActivity.class);

        user.setHasCardId(true);
        UserInfoUtil.updateUserInfo(user);
        click(detail, R.id.tv_buy);
        assertEquals("您还没有设置交易密码,去设置", message(dialog()));
        confirm(dialog(), null);
        next(detail, SetPayPasswordActivity.class);

        user.setHasTradePassword(true);
        UserInfoUtil.updateUserInfo(user);
        InvestmentProjectDetailActivity invest = buy(detail);
        // With 0 fen topped up the invest screen shows 0.00元, so any amount, here 100 yuan, ends
        // in the top-up offer.
        assertEquals("0.00元", text(invest, R.id.tv_accountmoney));
        type(invest, R.id.et_buymoney, "100");
        click(invest, R.id.tv_sure);
        assertEquals("账户余额不足,去充值", message(dialog()));
        confirm(dialog(), null);
        next(invest, RechargeActivity.class);
    }

    @Test
    public void amountsOutOfRangeAndAWrongPayPasswordAreRefused() throws Exception {
        // 1100000 fen is 11000 yuan, more than the plan's 10000 yuan limit, so buying all is
        // capped by the plan rather than by the balance.
        investor(1100000);
        InvestmentProjectDetailActivity invest = buy(newcomerPlan());
        // Each pair is the typed amount and the toast it must raise. The cases are empty, zero, 99
        // (below the start amount; 100 passes this check in the gate test) and 10001 (one over the
        // 10000 yuan limit).
        for (String[] refused : new String[][]{{"", "请输入投资金额"}, {"0", "请输入正确的整数投资金额"},
                {"99", "投资金额不能小于起投金额"}, {"10001", "投资金额不能大于最大可投金额"}}) {
            type(invest, R.id.et_buymoney, refused[0]);
            click(invest, R.id.tv_sure);
            assertEquals(refused[1], toast());
        }
        type(invest, R.id.et_buymoney, "10001");
        // The red packet entry checks the amount too and raises the same limit toast for 10001.
        click(invest, R.id.rl_red_bag);
        assertEquals("投资金额不能大于最大可投金额", toast());
        click(invest, R.id.tv_buyallaccountmoney);//all the 11000 yuan the plan allows: its 10000 yuan limit
        assertEquals("10000", text(invest, R.id.et_buymoney));

        // the calculator: 10000 yuan for 7 days at 12%
        click(invest, R.id.iv_calculate);
        ((TextView) dialog().findViewById(R.id.et_dialog_money)).setText("10000");
        // 23.01 matches 10000 × 0.12 × 7 / 365 ≈ 23.014, rounded to two decimals.
        assertEquals("年化利率12.0%，期限7天，预期收益：23.01元", ((TextView) dialog().findViewById(R.id.tv_dialog_income)).getText().toString());
        dialog().dismiss();

        // the server checks the pay password: nothing is taken
        type(invest, R.id.et_buymoney, "100");
        click(invest, R.id.tv_sure);
        // The server refuses the wrong password. The invest screen stays open and the balance is
        // still the full 1100000 fen.
        confirm(dialog(), "654321");
        assertEquals("交易密码错误", toast());
        assertFalse(invest.isFinishing());
        assertEquals(1100000, balance());
    }
}
