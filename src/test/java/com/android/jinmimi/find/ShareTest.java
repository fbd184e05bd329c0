/*
 * Follows the invitation entry from the home page into the web screen and waits for the server's
 * share data. It then shares through the share board, expects the success toast, and checks that
 * the Weibo callback screen finishes on its own.
 */
package com.android.jinmimi.find;

import android.app.AlertDialog;
import android.view.View;

import com.android.jinmimi.R;
import com.android.jinmimi.http.Constans;
import com.android.jinmimi.ui.H5Activity;
import com.android.jinmimi.ui.MainActivity;
import com.android.jinmimi.ui.WBShareActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareTest extends FindBase {

    @Test
    public void invitationPageSharesTheServersLink() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        View home = main.getSupportFragmentManager().findFragmentByTag("HomeFragment").getView();
        tap(home.findViewById(R.id.tv_riskcontrol));//邀请有礼
        H5Activity h5 = next(main, H5Activity.class);
        assertEquals(Constans.BASE_URL + "h5/invitFriend", loadedUrl(h5));
        assertEquals("分享", text(h5, R.id.tv_title_right));
        // The share data lives only in a private field, so it is read by reflection. Waiting for
        // it to be non-null orders the tap after the server's invitation reply.
        Field link = H5Activity.class.getDeclaredField("mInvitFriendRetBean");
        link.setAccessible(true);
        waitFor("the link to share", () -> {
            try {
                return link.get(h5) != null;
            } catch (IllegalAccessException e) {
                // The checked exception is rethrown unchecked so the lambda fits the condition
                // that waitFor takes.
                throw new IllegalStateException(e);
            }
        });

        ShadowAlertDialog.reset();
        tap(h5.findViewById(R.id.tv_title_right));
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("分享：金米米邀请你一起来理财", shadowOf(board).getTitle().toString());
        assertEquals("微信", shadowOf(board).getItems()[1].toString());
        // Item 1 is the WeChat entry checked just above.
        shadowOf(board).clickOnItem(1);
        assertEquals("分享成功", toast());

        // Weibo's answer comes back to the share callback screen, which closes
        assertTrue(Robolectric.buildActivity(WBShareActivity.class).setup().get().isFinishing());
    }
}
