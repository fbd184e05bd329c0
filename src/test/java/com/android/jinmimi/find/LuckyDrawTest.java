/*
 * Checks the lucky draw wheel. An investor with one chance spins it from the home banner, and the
 * wheel stops on the sector of the prize the server picked. The chance count, the user's prizes
 * and the winners list then follow the draw. Without a login or an investment the wheel does not
 * turn, and the server also refuses the draw. Prizes map to sectors by their position in PRIZES.
 */
package com.android.jinmimi.find;

import android.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.android.jinmimi.R;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.ui.LuckPanActivity;
import com.android.jinmimi.ui.MainActivity;
import com.android.jinmimi.ui.RegistOrLoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LuckyDrawTest extends FindBase {

    /** The prizes of the server's seed, in the order of the wheel's sectors. */
    private static final List<String> PRIZES = Arrays.asList("5元红包", "谢谢参与", "10元红包", "0.5%加息券", "金米米定制抱枕",
            "20元红包", "iPhone X");

    @Test
    public void investorDrawsFromTheHomeBannerAndTheWheelStopsOnThePrize() throws Exception {
        UserInfoBean user = investor();
        MainActivity main = start(MainActivity.class, null);
        View home = main.getSupportFragmentManager().findFragmentByTag("HomeFragment").getView();
        ViewPager banners = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        waitFor("the banners", () -> banners.getAdapter() != null && banners.getChildCount() > 1);
        // Banner page 1 is tapped, and the next line requires it to open the wheel screen.
        tap(banners.getChildAt(1));//幸运大转盘
        LuckPanActivity pan = next(main, LuckPanActivity.class);
        waitFor("the chances", () -> text(pan, R.id.tv_chance).equals("您还有1次抽奖机会"));
        assertEquals("暂无奖品", text(pan, R.id.tv_myprize));

        ShadowAlertDialog.reset();
        tap(pan.findViewById(R.id.iv_go));
        waitFor("the wheel to stop", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("抽奖结果", shadowOf(result).getTitle().toString());
        String message = shadowOf(result).getMessage().toString();
        // Stripping the congratulation prefix leaves the prize name. The no-prize text has no
        // prefix and so stays whole.
        String prize = message.replaceFirst("^恭喜您获得", "");
        int sector = PRIZES.indexOf(prize);
        // indexOf gives -1 for unknown text. The second part ties the no-prize message to sector 1
        // and to no other sector.
        assertTrue(message, sector >= 0 && (message.equals("谢谢参与") == (sector == 1)));
        // The rotation can exceed 360 or be negative, so the double modulo brings it into the
        // range [0, 360). For example, -90 becomes 270 and 1000 becomes 280.
        float stop = ((pan.findViewById(R.id.iv_pan).getRotation() % 360) + 360) % 360;
        // With 7 sectors each one spans about 51.43 degrees. Sector 3 gives a stop of 360 - 154.29
        // = 205.71, while sector 0 gives 360 % 360 = 0.
        assertEquals((360 - sector * 360f / PRIZES.size()) % 360, stop, 0.01);//the sector under the pointer on top

        waitFor("the chances left", () -> text(pan, R.id.tv_chance).equals("您还有0次抽奖机会"));
        List<?> mine = RetrofitHttp.getInstance().getApiService().getPrize(user.getUserId() + "", user.getToken())
                .execute().body().getResultData();
        // Only a real prize is stored for the user and shown in my prize and in the winners list.
        if (sector == 1) {
            assertEquals(0, mine.size());
        } else {
            assertEquals(1, mine.size());
            // Masks the four digits after the first three, so 13812345678 becomes 138****5678.
            String phone = user.getPhone().substring(0, 3) + "****" + user.getPhone().substring(7);
            waitFor("my prize", () -> text(pan, R.id.tv_myprize).startsWith(prize + "  "));
            waitFor("the winners", () -> text(pan, R.id.tv_allprize).contains("恭喜 " + phone + " 获得 " + prize));
        }
    }

    @Test
    public void withoutAnInvestmentOrALoginTheWheelDoesNotTurn() throws Exception {
        // Before login, tapping go only leads to the login screen.
        LuckPanActivity pan = start(LuckPanActivity.class, null);
        assertEquals("登录后即可抽奖", text(pan, R.id.tv_chance));
        tap(pan.findViewById(R.id.iv_go));
        next(pan, RegistOrLoginActivity.class);

        // A plain login without an investment has no chances, so the wheel must refuse with a
        // toast.
        UserInfoBean user = login();
        LuckPanActivity again = start(LuckPanActivity.class, null);
        waitFor("the chances", () -> text(again, R.id.tv_chance).equals("您还有0次抽奖机会"));
        tap(again.findViewById(R.id.iv_go));
        assertEquals("您还没有抽奖机会，投资一笔即可获得一次抽奖机会", toast());
        AppHost.run(500);
        // After 500 ms of pending work the rotation is still 0 and no result dialog has appeared.
        assertEquals(0f, again.findViewById(R.id.iv_pan).getRotation(), 0);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // the server refuses a draw without a chance, too
        assertEquals("3", RetrofitHttp.getInstance().getApiService().getLuckDraw(user.getUserId() + "", user.getToken())
                .execute().body().getResultCode());
    }
}
