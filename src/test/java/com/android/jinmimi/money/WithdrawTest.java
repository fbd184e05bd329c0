/*
 * Tests of the withdraw screen, opened from the Me tab against the backend. As an amount is typed,
 * the screen asks the server for the fee and shows what will arrive. Submitting opens a dialog for
 * the pay password, and once the withdrawal succeeds the screen closes and the balance drops by
 * the full amount in fen. Other tests check the minimum and maximum amounts, two-decimal input, a
 * wrong password, and a screen opened while the network is lost.
 */
package com.android.jinmimi.money;

import android.support.v7.widget.RecyclerView;

import com.android.jinmimi.R;
import com.android.jinmimi.ui.MainActivity;
import com.android.jinmimi.ui.WithDrawActivity;
import com.android.jinmimi.ui.WithDrawalsRecordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WithdrawTest extends MoneyBase {

    @Test
    public void withdrawalLowersTheBalanceAndShowsInTheRecords() throws Exception {
        richUser(500000);
        MainActivity main = meTab();
        waitFor("the account", () -> meText(main, R.id.tv_totalassets).equals("5000.00"));
        WithDrawActivity withdraw = open(main, R.id.rl_withdrawals, WithDrawActivity.class);
        waitFor("the balance", () -> text(withdraw, R.id.tv_canwithdrawalsmoney).equals("5000.00"));
        assertEquals("中国农业银行", text(withdraw, R.id.tv_bankname));
        assertEquals("6228 **** **** 8901", text(withdraw, R.id.tv_cardnumber));

        type(withdraw, R.id.et_withdrawalsmoney, "3000");
        // 3000 yuan at one thousandth is 3.0, so 2997.00 arrives.
        waitFor("the fee", () -> text(withdraw, R.id.tv_commission).equals("3.0"));//千分之一
        assertEquals("2997.00", text(withdraw, R.id.tv_finalwithdrawlsmoney));
        click(withdraw, R.id.tv_submit);
        confirm(dialog(), PAY_PASSWORD);
        assertEquals("提现成功，实际到账2997.00元", toast());
        assertTrue(withdraw.isFinishing());
        // 500000 − 300000 fen: the whole 3000 yuan leaves the balance, fee included.
        assertEquals(200000, balance());
        pullMe(main);
        assertEquals("2000.00", meText(main, R.id.tv_totalassets));

        WithDrawActivity again = open(main, R.id.rl_withdrawals, WithDrawActivity.class);
        click(again, R.id.tv_title_right);
        WithDrawalsRecordActivity records = next(again, WithDrawalsRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_coupon);
        // The single withdrawal plus the closing row.
        waitFor("the records", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("3000.00", cell(list, 0, R.id.tv_money));
        assertEquals("手续费：3.00", cell(list, 0, R.id.tv_fee));
        assertEquals("提现成功", cell(list, 0, R.id.tv_state));
    }

    @Test
    public void withdrawalChecksTheAmountAgainstTheBalanceAndThePayPassword() throws Exception {
        richUser(20000);
        MainActivity main = meTab();
        waitFor("the account", () -> meText(main, R.id.tv_totalassets).equals("200.00"));
        WithDrawActivity withdraw = open(main, R.id.rl_withdrawals, WithDrawActivity.class);
        waitFor("the balance", () -> text(withdraw, R.id.tv_canwithdrawalsmoney).equals("200.00"));

        assertEquals("提现金额不能为空", submit(withdraw, ""));
        // 100 is the minimum and the 200.00 balance is the maximum.
        assertEquals("提现金额不得少于100", submit(withdraw, "99.99"));
        // An amount under 100 gets no fee.
        assertEquals("0.0", text(withdraw, R.id.tv_commission));
        assertEquals("提现金额不能超过余额", submit(withdraw, "200.01"));
        type(withdraw, R.id.et_withdrawalsmoney, "128.149");
        assertEquals("128.14", text(withdraw, R.id.et_withdrawalsmoney));//两位小数
        // 128.14 at one thousandth is only 0.13, so the 2-yuan minimum applies and 126.14 arrives.
        waitFor("the fee", () -> text(withdraw, R.id.tv_commission).equals("2.0"));//最低 2 元
        assertEquals("126.14", text(withdraw, R.id.tv_finalwithdrawlsmoney));

        click(withdraw, R.id.tv_submit);
        confirm(dialog(), "654321");
        assertEquals("交易密码错误", toast());
        // A wrong password sends nothing, so the balance stays at 20000 fen.
        assertEquals(20000, balance());
        click(withdraw, R.id.tv_submit);
        confirm(dialog(), PAY_PASSWORD);
        assertEquals("提现成功，实际到账126.14元", toast());//128.14 元是 12814 分，不是 12813
        // 20000 − 12814 = 7186 fen.
        assertEquals(20000 - 12814, balance());

        // opened while the network is lost: the fee still shows once it is back, and nothing is sent
        network(false);
        WithDrawActivity offline = open(main, R.id.rl_withdrawals, WithDrawActivity.class);
        // Takes away the toast that the offline screen showed on opening, so that the check below
        // reads the submit's toast.
        toast();
        network(true);
        type(offline, R.id.et_withdrawalsmoney, "150");
        waitFor("the fee", () -> text(offline, R.id.tv_commission).equals("2.0"));
        assertEquals("148.00", text(offline, R.id.tv_finalwithdrawlsmoney));
        click(offline, R.id.tv_submit);
        // The bank card was never fetched, so the submit stops here.
        assertEquals("获取银行卡信息失败，请稍后重试", toast());
    }

    private static String submit(WithDrawActivity withdraw, String yuan) {
        type(withdraw, R.id.et_withdrawalsmoney, yuan);
        AppHost.run(300);//the fee the server answers for what was typed
        // Clears earlier toasts so that toast() returns what this submit shows.
        ShadowToast.reset();
        click(withdraw, R.id.tv_submit);
        return toast();
    }
}
