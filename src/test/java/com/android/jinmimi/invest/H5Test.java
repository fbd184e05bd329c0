/*
 * Tests the web screen. Pages load from the server, and the JavaScript bridge named android
 * reaches the app's register and invest actions. Links stay in the same web view, and back leaves
 * a push-opened page for the main screen. The bridge is fetched from the shadow web view and
 * called directly rather than through page script.
 */
package com.android.jinmimi.invest;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.RadioButton;

import com.android.jinmimi.R;
import com.android.jinmimi.http.Constans;
import com.android.jinmimi.ui.H5Activity;
import com.android.jinmimi.ui.MainActivity;
import com.android.jinmimi.ui.RegistOrLoginActivity;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class H5Test extends InvestBase {

    /**
     * The object registered under the name android is what page script calls, so calling it here
     * has the same effect as a call from the page.
     */
    private static H5Activity.JSInterface js(H5Activity h5) {
        return (H5Activity.JSInterface) shadowOf(web(h5)).getJavascriptInterface("android");
    }

    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The \A delimiter matches only the start of input, so Scanner returns the whole
            // stream as one token.
            return s.useDelimiter("\\A").next();
        }
    }

    @Test
    public void webPagesComeFromTheServerAndTheirJavascriptReachesTheApp() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        View home = fragment(main, "HomeFragment").getView();
        tap(home.findViewById(R.id.tv_piggybank));
        H5Activity welfare = next(main, H5Activity.class);
        assertEquals("豪礼相送", text(welfare, R.id.tv_title_text));
        assertEquals(Constans.BASE_URL + "h5/newGuestWelfare", loadedUrl(welfare));
        String page = get(loadedUrl(welfare));
        // The page is fetched again over HTTP to confirm it really calls both bridge methods used
        // below.
        assertTrue(page, page.contains("新手注册红包") && page.contains("android.goRegister") && page.contains("android.goTouzi"));

        // 立即注册 while nobody is logged in
        js(welfare).goRegister("");
        // Lets pending work run so the screen start and the finish caused by the bridge call have
        // happened before the checks.
        AppHost.run(200);
        next(welfare, RegistOrLoginActivity.class);
        assertTrue(welfare.isFinishing());

        // 去投资 goes to the plans tab
        tap(home.findViewById(R.id.tv_piggybank));
        H5Activity again = next(main, H5Activity.class);
        js(again).goTouzi("");
        AppHost.run(200);
        assertTrue(again.isFinishing());
        // goTouzi both closes the web screen and checks the plans radio button on the main screen
        // behind it.
        assertTrue(((RadioButton) main.findViewById(R.id.rb_managermoney)).isChecked());
        assertTrue(fragment(main, "InvestmentFragment").isVisible());
    }

    @Test
    public void linksOpenInThePageAndOnlyBackLeavesForTheMainScreen() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "公告");
        bundle.putString("url", Constans.BASE_URL + "h5/notices?id=4");
        H5Activity notice = start(H5Activity.class, bundle);//opened from a push, with no main screen behind it
        WebViewClient client = shadowOf(web(notice)).getWebViewClient();
        KeyEvent volume = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        // A false return means the client lets the key through to the page.
        assertFalse(client.shouldOverrideKeyEvent(web(notice), volume));//keys reach the page
        // Feeding a link through shouldOverrideUrlLoading shows the client loads it in the same
        // web view instead of starting a screen.
        client.shouldOverrideUrlLoading(web(notice), Constans.BASE_URL + "h5/notices?id=3");//a link on the page
        assertEquals(Constans.BASE_URL + "h5/notices?id=3", loadedUrl(notice));

        notice.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volume);
        // A key other than back starts no activity.
        assertNull(shadowOf(notice).getNextStartedActivity());
        notice.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back with no main screen behind the page starts MainActivity.
        next(notice, MainActivity.class);
    }
}
