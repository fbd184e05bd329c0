/*
 * Checks the user's bank cards, coupons and red packets from the Me tab. It covers the card list
 * and adding a second card under the verified name, coupons moving from the unused to the used tab
 * once an investment spends one, and the red packet chooser, which goes straight to the stacking
 * packet when the common one is gone. State is set up first through richUser, invest and the
 * vouchers query. The screens are opened afterwards, so they load that state.
 */
package com.android.jinmimi.money;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.jinmimi.R;
import com.android.jinmimi.bean.MyCouponBean;
import com.android.jinmimi.mvp.model.ManagerBankCardModel;
import com.android.jinmimi.mvp.model.MyCouponModel;
import com.android.jinmimi.ui.ActionRedBagActivity;
import com.android.jinmimi.ui.BankCardManagerActivity;
import com.android.jinmimi.ui.MainActivity;
import com.android.jinmimi.ui.MyCouponActivity;
import com.android.jinmimi.ui.MyRedBagActivity;
import com.android.jinmimi.ui.RealNameAuthActivity;
import com.android.jinmimi.ui.SelectBankCardActivity;
import com.android.jinmimi.ui.SettingActivity;
import com.android.jinmimi.util.UserInfoUtil;

import org.junit.Test;

import java.util.List;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CardsAndCouponsTest extends MoneyBase {

    @Test
    public void bankCardManagerShowsTheBoundCardAndAddsAnotherUnderTheSameName() throws Exception {
        richUser(0);
        MainActivity main = meTab();
        SettingActivity setting = open(main, R.id.iv_title_right, SettingActivity.class);
        AppHost.run(300);
        click(setting, R.id.rl_bankcardmanager);
        BankCardManagerActivity cards = next(setting, BankCardManagerActivity.class);
        ListView list = cards.findViewById(R.id.lv_bank_card);
        waitFor("the cards", () -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        // The row is built straight from the adapter, the same view the list would show for
        // position 0.
        View card = list.getAdapter().getView(0, null, list);
        // The card number shows its first four and last four digits, with the middle masked.
        assertEquals("卡号：6228 **** **** 8901", ((TextView) card.findViewById(R.id.tv_card_number)).getText().toString());
        assertEquals("持卡人：张三", ((TextView) card.findViewById(R.id.tv_real_name)).getText().toString());
        assertEquals(View.VISIBLE, cards.findViewById(R.id.ll_bankcard).getVisibility());

        click(cards, R.id.ib_add_back_card);
        RealNameAuthActivity add = next(cards, RealNameAuthActivity.class);
        // The add screen is filled in from the verified identity. The name is waited for before
        // the ID field is read.
        waitFor("the real name", () -> text(add, R.id.et_name).equals("张三"));
        assertEquals("330102199001011234", text(add, R.id.et_cardnumber));

        // verified in this run, after the login: the add sends the name and ID the screen was answered
        click(add, R.id.rl_selectbankcard);
        // Instead of driving the bank list, the result SelectBankCardActivity would return is
        // handed to the screen, with a bank code and a bank name.
        shadowOf(add).receiveResult(new Intent(add, SelectBankCardActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("bankCode", "0801020000").putExtra("bankName", "中国工商银行"));
        pickArea(add);
        type(add, R.id.et_bankcardnumber, "6222020200001234567");
        click(add, R.id.tv_submit);
        assertEquals("实名认证并绑卡成功", toast());
        // The server now lists two cards: the one shown before and the one just added.
        assertEquals(2, new ManagerBankCardModel().onManagerBankCardRequest().execute().body().getResultData().size());
    }

    @Test
    public void couponsShowByStatusAndMoveToUsedWhenInvested() throws Exception {
        richUser(100000);
        MainActivity main = meTab();
        MyCouponActivity coupons = open(main, R.id.rl_coupon, MyCouponActivity.class);
        TabLayout tabs = coupons.findViewById(R.id.tl_tab);
        assertEquals(3, tabs.getTabCount());
        assertEquals("未使用", tabs.getTabAt(0).getText());
        assertEquals("已使用", tabs.getTabAt(1).getText());
        RecyclerView unused = tab(coupons, 0);
        // 2 is the one unused coupon and the end-of-list row. The used tab's 1 is the end row
        // alone.
        waitFor("the coupons", () -> unused.getAdapter().getItemCount() == 2);
        assertEquals("新手加息券", cell(unused, 0, R.id.tv_redbagtype));
        assertEquals("1.0%", cell(unused, 0, R.id.tv_couponrate));
        assertEquals(1, tab(coupons, 1).getAdapter().getItemCount());//none used

        // Type 2 asks for coupons, and the first is the only unused one.
        int couponId = vouchers(2).get(0).getId();
        // Puts 100 yuan into plan 1, spending that coupon with no red packet.
        invest("1", 10000, "", couponId + "");
        // A fresh coupons screen is opened so that its tabs load after the investment.
        MyCouponActivity again = open(main, R.id.rl_coupon, MyCouponActivity.class);
        RecyclerView used = tab(again, 1);
        waitFor("the used coupon", () -> used.getAdapter().getItemCount() == 2);
        assertEquals("新手加息券", cell(used, 0, R.id.tv_redbagtype));
        // The unused tab is left with only its end row.
        assertEquals(1, tab(again, 0).getAdapter().getItemCount());
    }

    @Test
    public void redPacketsListAndALoneStackingPacketIsOfferedByItself() throws Exception {
        richUser(100000);
        MainActivity main = meTab();
        MyRedBagActivity redBags = open(main, R.id.rl_myredbag, MyRedBagActivity.class);
        RecyclerView unused = tab(redBags, 0);
        // 3 is the two packets and the end row, with the stacking packet listed first.
        waitFor("the red packets", () -> unused.getAdapter().getItemCount() == 3);
        assertEquals("新手叠加红包", cell(unused, 0, R.id.tv_redbagtype));
        assertEquals("5元", cell(unused, 0, R.id.tv_couponrate));
        assertEquals("新手注册红包", cell(unused, 1, R.id.tv_redbagtype));
        assertEquals("10元", cell(unused, 1, R.id.tv_couponrate));

        // the common packet used, choosing for 1000 yuan in plan 1 (as the invest screen asks) goes straight
        // to the stacking packet, which then counts alone
        invest("1", 50000, vouchers(0).get(1).getId() + "", "");
        int stackingId = vouchers(0).get(0).getId();
        Bundle bundle = new Bundle();
        // Passes the extras the invest screen passes: only usable packets, the amount in fen
        // (100000 is 1000 yuan) and the plan id as a string.
        bundle.putBoolean("isOnlyShowCanUse", true);
        bundle.putInt("amount", 100000);
        bundle.putString("planId", "1");
        MyRedBagActivity choose = start(MyRedBagActivity.class, bundle);
        // With no common packet left, the chooser moves on to the stacking screen without a tap.
        ActionRedBagActivity stack = next(choose, ActionRedBagActivity.class);
        RecyclerView stacking = stack.findViewById(R.id.rv_action_red_bag);
        waitFor("the stacking packets", () -> stacking.getAdapter().getItemCount() == 2);
        assertEquals("新手叠加红包", cell(stacking, 0, R.id.tv_redbagtype));
        tapRow(stacking, 0);
        click(stack, R.id.tv_red_commit);
        back(choose, stack);

        assertEquals(107, shadowOf(choose).getResultCode());
        Intent chosen = shadowOf(choose).getResultIntent();
        // value1 is the chosen sum in fen, and 500 is the stacking packet's 5 yuan. id is 0
        // because no common packet was chosen.
        assertEquals(500, chosen.getIntExtra("value1", -1));
        assertEquals(0, chosen.getIntExtra("id", -1));
        // The stacking packet's own id comes back in its own extra.
        assertEquals(stackingId, chosen.getIntExtra("activityPocketId", 0));
        assertEquals(180411, chosen.getIntExtra("itemType", 0));
    }

    /** The user's unused vouchers of the type (0 red packet, 2 coupon), newest first. */
    private static List<MyCouponBean> vouchers(int type) throws Exception {
        // Queries with the stored user's id and the type, asking for the first page of ten.
        return new MyCouponModel().onMyCouponRequest(UserInfoUtil.getUserInfo().getUserId() + "", type, 1, 10, 0)
                .execute().body().getResultData();
    }
}
