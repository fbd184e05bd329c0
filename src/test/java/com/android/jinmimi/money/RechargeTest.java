package com.android.jinmimi.money;

import android.support.v7.widget.RecyclerView;

import com.android.jinmimi.R;
import com.android.jinmimi.bean.RechargeRecordBean;
import com.android.jinmimi.mvp.model.RechargeRecordModel;
import com.android.jinmimi.ui.MainActivity;
import com.android.jinmimi.ui.RechargeActivity;
import com.android.jinmimi.ui.RechargeRecordActivity;
import com.fuiou.mobile.FyPay;

import org.junit.After;
import org.junit.Test;

import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RechargeTest extends MoneyBase {

    /**
     * FyPay keeps its flag in a static field, so a test that sets it to true would make every
     * later test's payments complete unless it is reset here.
     */
    @After
    public void unpaid() {
        FyPay.setTestPaid(false);
    }

    @Test
    public void topUpCreditsTheBalanceOnlyWhenFuiouPaid() throws Exception {
        richUser(0);
        MainActivity main = meTab();
        waitFor("the account", () -> meText(main, R.id.tv_redbag_num).equals("2个红包可用"));
        RechargeActivity recharge = open(main, R.id.rl_recharge, RechargeActivity.class);
        waitFor("the bank card", () -> text(recharge, R.id.tv_card_number).equals("中国农业银行"));
        assertEquals("6228 **** **** 8901", text(recharge, R.id.tv_cardnumber));
        assertEquals("温馨提示：单笔最高5万，每日限额10万", text(recharge, R.id.tv_tip));

        type(recharge, R.id.et_rechargemoney, "200");
        type(recharge, R.id.et_password, PAY_PASSWORD);
        click(recharge, R.id.tv_submit);
        // With the flag false, FyPay answers code 5185, so the screen stays open and nothing is
        // credited.
        assertEquals("支付未完成", toast());
        assertFalse(recharge.isFinishing());
        assertEquals(0, balance());

        // The amount and password from the first try are still typed, so this second submit pays
        // the same 200 yuan.
        FyPay.setTestPaid(true);
        click(recharge, R.id.tv_submit);
        assertEquals("操作成功", toast());
        assertTrue(recharge.isFinishing());
        // 200 yuan is 20000 fen.
        assertEquals(20000, balance());
        // The Me tab shows the new total only after the pull makes it ask the server again.
        pullMe(main);
        assertEquals("200.00", meText(main, R.id.tv_totalassets));

        // both orders are in the records: the paid one first
        RechargeActivity again = open(main, R.id.rl_recharge, RechargeActivity.class);
        click(again, R.id.tv_title_right);
        RechargeRecordActivity records = next(again, RechargeRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_coupon);
        // Three rows: the two orders plus the closing row that paged lists end with.
        waitFor("the records", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("200.00", cell(list, 0, R.id.tv_money));
        assertEquals("充值成功", cell(list, 0, R.id.tv_state));
        // The unpaid order from the first submit is older, so it comes second and is still
        // pending.
        assertEquals("处理中", cell(list, 1, R.id.tv_state));
    }

    @Test
    public void topUpChecksTheAmountAndThePayPassword() throws Exception {
        richUser(0);
        MainActivity main = meTab();
        waitFor("the account", () -> meText(main, R.id.tv_redbag_num).equals("2个红包可用"));
        RechargeActivity recharge = open(main, R.id.rl_recharge, RechargeActivity.class);
        waitFor("the bank card", () -> text(recharge, R.id.tv_card_number).equals("中国农业银行"));

        // Each rejected submit must leave the button enabled and create no order, as the two
        // checks after this block prove.
        assertEquals("充值金额不能为空", submit(recharge, "", PAY_PASSWORD));
        assertEquals("请输入正确的充值金额", submit(recharge, "99", PAY_PASSWORD));
        assertEquals("请输入正确的充值金额", submit(recharge, "100.5", PAY_PASSWORD));
        // 100 and 50000 are accepted below, so the limits are inclusive, and fractional yuan are
        // refused.
        assertEquals("请输入正确的充值金额", submit(recharge, "50001", PAY_PASSWORD));//单笔限额 5 万
        assertEquals("交易密码不能为空", submit(recharge, "100", ""));
        assertEquals("交易密码错误", submit(recharge, "100", "654321"));
        assertTrue(recharge.findViewById(R.id.tv_submit).isEnabled());
        assertTrue(orders().isEmpty());

        // the limits themselves are orders the server makes, in fen
        assertEquals("支付未完成", submit(recharge, "100", PAY_PASSWORD));
        assertEquals("支付未完成", submit(recharge, "50000", PAY_PASSWORD));
        // Orders come newest first: 50000 yuan is 5000000 fen and 100 yuan is 10000 fen.
        List<RechargeRecordBean> orders = orders();
        assertEquals(5000000, orders.get(0).getMoney());
        assertEquals(10000, orders.get(1).getMoney());
        assertEquals(0, balance());

        // the day's limit counts what was paid today
        FyPay.setTestPaid(true);
        assertEquals("操作成功", submit(recharge, "50000", PAY_PASSWORD));
        // A successful payment finishes the screen, so a new one is opened for the second payment.
        RechargeActivity second = open(main, R.id.rl_recharge, RechargeActivity.class);
        waitFor("the bank card", () -> text(second, R.id.tv_card_number).equals("中国农业银行"));
        assertEquals("操作成功", submit(second, "50000", PAY_PASSWORD));
        // 50000 + 50000 paid today reaches the daily limit of 100000 yuan, so even 100 more is
        // refused, while the unpaid orders from earlier do not count.
        assertEquals("超过每日充值限额", submit(second, "100", PAY_PASSWORD));
        // Two paid 50000-yuan orders: 10000000 fen.
        assertEquals(10000000, balance());
    }

    private static String submit(RechargeActivity recharge, String yuan, String payPassword) {
        type(recharge, R.id.et_rechargemoney, yuan);
        type(recharge, R.id.et_password, payPassword);
        click(recharge, R.id.tv_submit);
        return toast();
    }

    /**
     * Reads the first page of ten orders straight from the server through the app's model, without
     * going through any screen.
     */
    private static List<RechargeRecordBean> orders() throws IOException {
        return new RechargeRecordModel().onRechargeRecordRequest("1", "10").execute().body().getResultData();
    }
}
