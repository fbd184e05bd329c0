/*
 * Verifies a user's real name by submitting a name, an ID number, a bank, its area and a card
 * number on RealNameAuthActivity. The happy path chooses the bank from the list screen, then
 * checks the cached user, the server's user info and the stored real name. The form test returns
 * the bank choice straight to the activity and submits after each field, so the toasts show the
 * order of the checks. The ID-number format is checked last, after every field is filled.
 */
package com.android.jinmimi.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.android.jinmimi.R;
import com.android.jinmimi.bean.SettingUserInfoRetBean;
import com.android.jinmimi.mvp.model.RealNameAuthModel;
import com.android.jinmimi.mvp.model.SettingModel;
import com.android.jinmimi.ui.MainActivity;
import com.android.jinmimi.ui.RealNameAuthActivity;
import com.android.jinmimi.ui.SelectBankCardActivity;
import com.android.jinmimi.ui.SettingActivity;
import com.android.jinmimi.util.UserInfoUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RealNameTest extends AccountTest {

    private static SettingUserInfoRetBean serverUser() throws Exception {
        return new SettingModel().onUserInfoRequest().execute().body().getResultData();
    }

    @Test
    public void realNameIsVerifiedWithABankCard() throws Exception {
        login();
        MainActivity main = meTab();
        SettingActivity settings = settings(main);
        // The settings screen shows 未认证 only after the user info has loaded, so the test waits for
        // that text.
        waitFor("user info", () -> text(settings, R.id.tv_auth).equals("未认证"));
        click(settings, R.id.rl_nameauthen);
        RealNameAuthActivity auth = next(settings, RealNameAuthActivity.class);

        type(auth, R.id.et_name, "张三");
        type(auth, R.id.et_cardnumber, "33010219900101123X");
        click(auth, R.id.rl_selectbankcard);
        SelectBankCardActivity select = next(auth, SelectBankCardActivity.class);
        RecyclerView banks = select.findViewById(R.id.rv_coupon);
        // The bank list fills in later, so the first row is taken only once the list has children.
        waitFor("the banks", () -> banks.getChildCount() > 0);
        assertTrue(banks.getChildAt(0).findViewById(R.id.rl_item).performClick());
        back(auth, select);
        // The first bank in the server's list is expected to be this one, and its name comes back
        // to the form's bank field.
        assertEquals("中国工商银行", text(auth, R.id.tv_card_number));
        pickArea(auth);
        type(auth, R.id.et_bankcardnumber, "6222020200001234567");
        click(auth, R.id.tv_submit);
        assertEquals("实名认证并绑卡成功", toast());

        // The success dialog offers the pay-password step next; the negative button declines it.
        assertEquals("实名认证成功，去设置交易密码", shadowOf(dialog()).getMessage().toString());
        press(dialog(), AlertDialog.BUTTON_NEGATIVE);//先逛逛：关掉设置页，回到"我的"
        assertTrue(auth.isFinishing());
        assertTrue(settings.isFinishing());
        assertTrue(meFragment(main).isVisible());
        assertTrue(UserInfoUtil.getUserInfo().isHasCardId());
        assertTrue(serverUser().isHasCardId());
        assertTrue(serverUser().isHasBankCard());
        // The server stores the name that was typed in.
        assertEquals("张三", new RealNameAuthModel().getRealNameRequest().execute().body().getResultData().getRealName());
    }

    @Test
    public void formIsCheckedBeforeAndByTheServer() throws Exception {
        login();
        Bundle bundle = new Bundle();
        // isRealName false opens the form for a user who has not verified yet.
        bundle.putBoolean("isRealName", false);
        RealNameAuthActivity auth = start(RealNameAuthActivity.class, bundle);
        click(auth, R.id.tv_submit);
        assertEquals("姓名不能为空", toast());
        type(auth, R.id.et_name, "张三");
        click(auth, R.id.tv_submit);
        assertEquals("身份证号不能为空", toast());
        // Ten digits are enough to pass the not-empty check; the format is rejected only at the
        // end.
        type(auth, R.id.et_cardnumber, "3301021990");
        click(auth, R.id.tv_submit);
        assertEquals("请选择银行", toast());
        click(auth, R.id.rl_selectbankcard);
        // Instead of opening the list, this hands the activity the result the bank screen would
        // return, with a bank code and bank name.
        shadowOf(auth).receiveResult(new Intent(auth, SelectBankCardActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("bankCode", "0801020000").putExtra("bankName", "中国工商银行"));
        click(auth, R.id.tv_submit);
        assertEquals("银行卡号不能为空", toast());
        type(auth, R.id.et_bankcardnumber, "6222020200001234567");
        click(auth, R.id.tv_submit);
        assertEquals("请选择银行所在地区", toast());
        pickArea(auth);
        click(auth, R.id.tv_submit);
        // Only with every field filled does the short ID number fail the format check.
        assertEquals("身份证号码格式不正确", toast());
        assertFalse(auth.isFinishing());
        // The refused form reached no verified state on the server.
        assertFalse(serverUser().isHasCardId());
    }
}
