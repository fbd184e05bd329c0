/*
 * Checks the Me tab against the server: the balances and counts it shows after two investments,
 * where each entry leads, how it sends the user to the real-name, pay-password or login screen
 * when the account lacks each, and how fen amounts become yuan text. Account changes are made
 * through the models and invest. pullMe then refreshes the tab so it shows them. The last test
 * calls MathUtil directly, with no screen.
 */
package com.android.jinmimi.money;

import android.app.AlertDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.android.jinmimi.R;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.http.Constans;
import com.android.jinmimi.mvp.model.LoginModel;
import com.android.jinmimi.mvp.model.RealNameAuthModel;
import com.android.jinmimi.ui.CollectionPlanActivity;
import com.android.jinmimi.ui.FundDetailActivity;
import com.android.jinmimi.ui.H5Activity;
import com.android.jinmimi.ui.MainActivity;
import com.android.jinmimi.ui.MyCouponActivity;
import com.android.jinmimi.ui.MyInvestmentRecordActivity;
import com.android.jinmimi.ui.MyRedBagActivity;
import com.android.jinmimi.ui.RealNameAuthActivity;
import com.android.jinmimi.ui.RechargeActivity;
import com.android.jinmimi.ui.RegistOrLoginActivity;
import com.android.jinmimi.ui.SelectBankCardActivity;
import com.android.jinmimi.ui.SetPayPasswordActivity;
import com.android.jinmimi.ui.SettingActivity;
import com.android.jinmimi.ui.WithDrawActivity;
import com.android.jinmimi.util.MathUtil;
import com.android.jinmimi.util.SerializableMap;
import com.android.jinmimi.util.UserInfoUtil;

import org.junit.Test;

import java.math.BigDecimal;

import host.AppHost;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class MeTest extends MoneyBase {

    @Test
    public void meTabShowsTheServersAmountsAndOpensEachEntry() throws Exception {
        UserInfoBean user = richUser(50000);
        invest("1", 10000, "", "");//计息中：本金 100.00 + 利息 0.19 + 加息 0.03 待收
        invest("2", 10000, "", "");//募集中：冻结
        MainActivity main = meTab();
        // Waits for the available balance: 50000 fen topped up, less the two 10000 fen buys,
        // leaves 30000 fen, which is 300.00 yuan.
        waitFor("the account", () -> meText(main, R.id.tv_availablebalance).startsWith("300.00"));
        assertEquals("300.00\n可用余额（元）", meText(main, R.id.tv_availablebalance));
        assertEquals("100.00\n冻结余额（元）", meText(main, R.id.tv_freezingMoney));
        // Total assets add up the available, frozen and due amounts: 300.00 + 100.00 + 100.22 =
        // 500.22.
        assertEquals("500.22", meText(main, R.id.tv_totalassets));
        // These are the two red packets and one coupon a new user holds, since neither buy spent
        // one.
        assertEquals("2个红包可用", meText(main, R.id.tv_redbag_num));
        assertEquals("1个可用", meText(main, R.id.tv_coupon_num));
        // The account line masks the phone the same way as the investment records do.
        assertEquals(user.getPhone().substring(0, 3) + "****" + user.getPhone().substring(7), meText(main, R.id.tv_account));

        open(main, R.id.rl_recharge, RechargeActivity.class);
        open(main, R.id.rl_withdrawals, WithDrawActivity.class);
        open(main, R.id.rl_myredbag, MyRedBagActivity.class);
        open(main, R.id.rl_coupon, MyCouponActivity.class);
        open(main, R.id.rl_investmentrecord, MyInvestmentRecordActivity.class);
        open(main, R.id.rl_collectionplan, CollectionPlanActivity.class);
        open(main, R.id.rl_funddetail, FundDetailActivity.class);
        open(main, R.id.iv_title_right, SettingActivity.class);
        // The invite entry opens the H5 screen with the invite URL and a serializable map of share
        // fields, including the title.
        H5Activity invite = open(main, R.id.rl_invitation, H5Activity.class);
        assertEquals(Constans.BASE_URL + Constans.INVITFRIEND, invite.getIntent().getStringExtra("url"));
        SerializableMap share = (SerializableMap) invite.getIntent().getSerializableExtra("map");
        assertEquals("金米米邀请你一起来理财", share.getMap().get("title"));
    }

    @Test
    public void meTabSendsTheUserWhereTheCodeSays() throws Exception {
        // The logged-in user has no real name yet, as the first dialog shows.
        UserInfoBean user = login();
        MainActivity main = meTab();
        waitFor("the account", () -> meText(main, R.id.tv_redbag_num).equals("2个红包可用"));
        AppHost.run(300);

        // no real name: the offered real-name screen, whose bank comes from the server's bank list
        tap(me(main).findViewById(R.id.rl_recharge));
        AlertDialog noName = dialog();
        assertEquals("您还没有实名认证,去认证", shadowOf(noName).getMessage().toString());
        press(noName, BUTTON_POSITIVE);
        RealNameAuthActivity auth = next(main, RealNameAuthActivity.class);
        tap(auth.findViewById(R.id.rl_selectbankcard));
        SelectBankCardActivity banks = next(auth, SelectBankCardActivity.class);
        RecyclerView list = banks.findViewById(R.id.rv_coupon);
        // The real-name screen's bank list comes from the server. Row 3 is picked, and its name
        // then shows on the real-name screen.
        waitFor("the bank list", () -> list.getAdapter().getItemCount() == 17);
        assertEquals("中国建设银行", cell(list, 3, R.id.tv_bankname));
        tapRow(list, 3);
        back(auth, banks);
        assertEquals("中国建设银行", text(auth, R.id.tv_card_number));

        // a real name and a card, but no pay password: the offered pay password screen
        assertEquals("0", new RealNameAuthModel().onBankCardBindRequest("李四", "110101198001010011", "",
                "6227000012345678", "0801050000", "北京市", "北京市", "东城区").execute().body().getResultCode());
        // Binding through the model changes only the server. The pull refreshes the tab so it
        // knows of the real name before withdraw is tapped.
        pullMe(main);
        tap(me(main).findViewById(R.id.rl_withdrawals));
        AlertDialog noPayPassword = dialog();
        assertEquals("您还没有设置交易密码,去设置", shadowOf(noPayPassword).getMessage().toString());
        press(noPayPassword, BUTTON_POSITIVE);
        next(main, SetPayPasswordActivity.class);

        // logged in on another phone: the server ends this login, and the Me tab sends to log in
        assertEquals("0", new LoginModel().onLoginRequest(user.getPhone(), "abc12345", "", "").execute().body().getResultCode());
        // The second login through the model ends this one on the server. Only the pull reveals
        // it, through the toast and a stored user id of 0.
        pullMe(main);
        assertEquals("您的账号已在其他设备登录，请重新登录", toast());
        assertEquals(0, UserInfoUtil.getUserInfo().getUserId());
        // Once logged out, both a money entry and fund details lead to the login screen.
        open(main, R.id.rl_recharge, RegistOrLoginActivity.class);
        open(main, R.id.rl_funddetail, RegistOrLoginActivity.class);
        pullMe(main);
        assertEquals("请先登录", meText(main, R.id.tv_account));
        assertEquals("0.00", meText(main, R.id.tv_totalassets));
        // The refresh indicator has stopped even though the pull ran without a login.
        assertFalse(((SwipeRefreshLayout) me(main).findViewById(R.id.srl_refresh)).isRefreshing());
    }

    @Test
    public void amountsInFenShowAsYuanWithTwoDecimals() {
        // 1234.5 keeps its trailing zero and reads 1234.50.
        assertEquals("1234.50", MathUtil.convertToString(1234.5));
        assertEquals("0.00", MathUtil.convertToString(0));
        assertEquals("12345678.90", MathUtil.convertToString(1234567890 / 100.0));
        assertEquals("1.01", MathUtil.convertToString(1.005));//半分进位
        assertEquals("-100.22", MathUtil.convertToString(-10022 / 100.0));
        // Every amount from 0 to 2000 yuan, fen by fen, is divided by 100.0 and must print the
        // exact decimal BigDecimal gives. For example, 10022 fen gives 100.22, so no fen is lost
        // to floating-point rounding.
        for (long fen = 0; fen <= 200000; fen++) {//every fen amount shows exactly, as the server counts it
            assertEquals(new BigDecimal(fen).movePointLeft(2).toPlainString(), MathUtil.convertToString(fen / 100.0));
        }
    }
}
