package com.android.jinmimi.find;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.android.jinmimi.AppTest;
import com.android.jinmimi.R;
import com.android.jinmimi.bean.RechargeRetBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.http.ApiService;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.ui.MainActivity;
import com.fuiou.mobile.FyPay;
import com.fuiou.mobile.FyPayCallBack;
import com.fuiou.mobile.bean.MchantMsgBean;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.Arrays;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests of the find page, lucky draw, share and push do as the user. */
abstract class FindBase extends AppTest {

    /** The main screen with the given tab chosen; returns the tab's view. */
    static View tab(MainActivity main, int radio, String fragment) {
        ((RadioButton) main.findViewById(radio)).performClick();
        AppHost.run(300);
        return main.getSupportFragmentManager().findFragmentByTag(fragment).getView();
    }

    static void tap(View view) {
        assertTrue(view.performClick());
        AppHost.run(200);
    }

    /** Pulls the list down: the spinner shows and the screen's refresh listener runs, as a pull does. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) field.get(layout)).onRefresh();
        AppHost.run(200);
    }

    /** The row at the position as laid out on the screen. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppHost.run(200);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    /** The page the H5 screen's web view loaded. */
    static String loadedUrl(Activity h5) {
        WebView web = (WebView) ((FrameLayout) h5.findViewById(R.id.h5_frame_layout)).getChildAt(0);
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The user answers the screen's last permission request, as the system hands the answer back. */
    static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        }
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, answer);
        AppHost.run(200);
    }

    /** Logs in a new user who has made one investment (so has one lucky draw): card, pay password, top up, invest. */
    static UserInfoBean investor() throws Exception {
        UserInfoBean user = login();
        ApiService api = RetrofitHttp.getInstance().getApiService();
        String id = user.getUserId() + "";
        String token = user.getToken();
        assertEquals("0", api.userAndCardBind(id, "李四", "330102199001011234", "中国工商银行", "6222020200007654321",
                "0801020000", "浙江省", "杭州市", "西湖区", "android", "1", token).execute().body().getResultCode());
        api.smsTrade("android", "1", token).execute();
        assertEquals("0", api.tradepwd(id, "123456", server().smsCode(user.getPhone()), "android", "1", token)
                .execute().body().getResultCode());
        RechargeRetBean order = api.rechargeAndroid(id, "123456", "100000", "android", "1", token).execute().body().getResultData();
        MchantMsgBean pay = new MchantMsgBean();
        pay.setOrderId(order.getOrderId());
        pay.setAmt(order.getAmt());
        pay.setBackUrl(order.getBackUrl());
        FyPay.setTestPaid(true);
        try {
            FyPay.pay(RuntimeEnvironment.getApplication(), pay, new FyPayCallBack() {
                @Override
                public void onPayComplete(String retCode, String retMessage, Bundle bundle) {
                }

                @Override
                public void onPayBackMessage(String xmlMsg) {
                }
            });
        } finally {
            FyPay.setTestPaid(false);
        }
        assertEquals("0", api.planJoin("2", id, 50000, "", "", "", "", "", "123456", "", "android", "1", token)
                .execute().body().getResultCode());
        return user;
    }
}
