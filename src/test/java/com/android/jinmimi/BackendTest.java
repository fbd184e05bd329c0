/*
 * Walks one user through the server's API in order: SMS registration, login, card binding, pay
 * password, top-up and investing, calling ApiService directly rather than through screens. Each
 * step depends on the one before, since the user id and token come from the second login and the
 * SMS codes are read from server() after they are requested. Along the way it checks refusals for
 * a wrong SMS code, a wrong login password, an older token, a wrong pay password and an amount
 * above the balance, and reads the balance back after the top-up and the investment.
 */
package com.android.jinmimi;

import android.os.Bundle;

import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.LoginRetBean;
import com.android.jinmimi.bean.MyInvestRecordBean;
import com.android.jinmimi.bean.RechargeRetBean;
import com.android.jinmimi.http.ApiService;
import com.android.jinmimi.http.RetrofitHttp;
import com.fuiou.mobile.FyPay;
import com.fuiou.mobile.FyPayCallBack;
import com.fuiou.mobile.bean.MchantMsgBean;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** The backend stand-in answers the app's own ApiService with results computed from what was asked. */
public class BackendTest extends AppTest {
    /**
     * The app's own Retrofit interface, so the requests are the ones the screens send.
     */
    private final ApiService api = RetrofitHttp.getInstance().getApiService();

    /**
     * Clears the test-paid switch even when the test fails after turning it on, so it is not left
     * on for the next test.
     */
    @After
    public void unpaid() {
        FyPay.setTestPaid(false);
    }

    @Test
    public void registerLogInTopUpAndInvest() throws Exception {
        String phone = newPhone();
        assertEquals("0", api.smsRegister(phone, "android", "1", null).execute().body().getResultCode());
        // A code other than the one the server issued is refused with result code 1.
        assertEquals("1", api.register(phone, "abc12345", "000000x", "", "", "", "", "android", "1", null)
                .execute().body().getResultCode());//wrong SMS code
        assertEquals("0", api.register(phone, "abc12345", server().smsCode(phone), "", "", "", "", "android", "1", null)
                .execute().body().getResultCode());

        assertEquals("1", api.login(phone, "wrong123", "", "", "1", null).execute().body().getResultCode());
        // Two logins in a row: the first login's token is refused with LOGGED_OUT once the second
        // exists, and only the second's user id and token are used afterwards.
        LoginRetBean first = api.login(phone, "abc12345", "", "", "1", null).execute().body().getResultData();
        LoginRetBean login = api.login(phone, "abc12345", "", "", "1", null).execute().body().getResultData();
        String userId = login.getUserInfo().getUserId() + "";
        String token = login.getUserAuth().getToken();
        assertEquals(LOGGED_OUT, api.accountInfo(userId, "android", "1", first.getUserAuth().getToken())
                .execute().body().getResultCode());//an older login's token no longer holds

        assertEquals("0", api.userAndCardBind(userId, "张三", "330102199001011234", "中国工商银行", "6222020200001234567",
                "0801020000", "浙江省", "杭州市", "西湖区", "android", "1", token).execute().body().getResultCode());
        assertEquals("0", api.smsTrade("android", "1", token).execute().body().getResultCode());
        assertEquals("0", api.tradepwd(userId, "123456", server().smsCode(phone), "android", "1", token)
                .execute().body().getResultCode());

        // Creating the order for 200000 fen does not credit anything; the balance stays 0 until it
        // is paid.
        RechargeRetBean order = api.rechargeAndroid(userId, "123456", "200000", "android", "1", token)
                .execute().body().getResultData();
        assertEquals(0, api.accountInfo(userId, "android", "1", token).execute().body().getResultData().getMoney());
        FyPay.setTestPaid(true);
        MchantMsgBean pay = new MchantMsgBean();
        pay.setOrderId(order.getOrderId());
        pay.setAmt(order.getAmt());
        pay.setBackUrl(order.getBackUrl());
        FyPay.pay(RuntimeEnvironment.getApplication(), pay, new FyPayCallBack() {
            @Override
            public void onPayComplete(String retCode, String retMessage, Bundle bundle) {
            }

            @Override
            public void onPayBackMessage(String xmlMsg) {
            }
        });
        // Paying through FyPay with the test switch on credits the full order amount, 200000 fen.
        assertEquals(200000, api.accountInfo(userId, "android", "1", token).execute().body().getResultData().getMoney());

        BaseResponseBean refused = api.planJoin("2", userId, 50000, "", "", "", "", "", "654321", "", "android", "1", token)
                .execute().body();
        // 654321 is not the pay password 123456 set above, and the balance check below shows
        // nothing was taken.
        assertNotEquals("0", refused.getResultCode());//wrong pay password
        assertEquals("0", api.planJoin("2", userId, 50000, "", "", "", "", "", "123456", "", "android", "1", token)
                .execute().body().getResultCode());
        // 200000 minus the 50000 invested leaves 150000.
        assertEquals(150000, api.accountInfo(userId, "android", "1", token).execute().body().getResultData().getMoney());
        List<MyInvestRecordBean> mine = api.userinvestments(userId, "1", "10", "", "", "", "android", "1", token)
                .execute().body().getResultData();
        assertEquals(1, mine.size());
        assertEquals(50000, mine.get(0).getMoney());
        // 500000 is more than the 150000 left, so the join is refused.
        assertNotEquals("0", api.planJoin("2", userId, 500000, "", "", "", "", "", "123456", "", "android", "1", token)
                .execute().body().getResultCode());//more than the balance
    }

    /**
     * Result code for a request made with a token that is no longer valid.
     */
    private static final String LOGGED_OUT = "2";
}
