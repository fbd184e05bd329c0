/*
 * Drives the GeTui push path without the push service. A payload is wrapped into a transmit
 * message and handed to MyGTIntentService. The tests then read the notifications posted, the
 * badge_num count and the GT_GSON preference. A tap on a notification is replayed by starting
 * MainActivity with the notification's saved intent. The main screen then shows the pushed message
 * in a dialog whose positive button opens the page or tab it names. A payload that is not the
 * expected JSON, or a page outside the platform, must lead nowhere.
 */
package com.android.jinmimi.find;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.android.jinmimi.R;
import com.android.jinmimi.http.Constans;
import com.android.jinmimi.service.MyGTIntentService;
import com.android.jinmimi.ui.H5Activity;
import com.android.jinmimi.ui.MainActivity;
import com.android.jinmimi.util.SharedPreferencesUtil;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.nio.charset.StandardCharsets;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends FindBase {

    /** The push service hands the app a message: GeTui's service gets it as an Intent. */
    private static void push(String payload) {
        // The message id is derived from the payload's hash, so different payloads get different
        // ids. The payload is encoded as UTF-8 so the Chinese text survives the round trip.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyGTIntentService.class)
                .putExtra(GTIntentService.EXTRA_MESSAGE, new GTTransmitMessage("task1", "msg" + payload.hashCode(), "p1",
                        payload.getBytes(StandardCharsets.UTF_8), "com.android.jinmimi"));
        // create and startCommand deliver the intent the way the system would, and the run
        // afterwards lets the service's work finish before notifications are read.
        Robolectric.buildService(MyGTIntentService.class, intent).create().startCommand(0, 1);
        AppHost.run(300);
    }

    private static String message(String title, String content, String type, String url) throws Exception {
        // Builds the four keys the tests push. Tab messages pass an empty url.
        return new JSONObject().put("title", title).put("content", content).put("type", type).put("url", url).toString();
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** The notification shown with the title. */
    private static Notification notified(String title) {
        // The notification is looked up again after the wait, since the condition only reports
        // that one exists.
        waitFor("the notification " + title, () -> notification(title) != null);
        return notification(title);
    }

    private static Notification notification(String title) {
        for (Notification n : notifications().getAllNotifications()) {
            // String.valueOf turns a null title into the text null, so an untitled notification
            // never throws and never matches a real title.
            if (title.equals(String.valueOf(shadowOf(n).getContentTitle()))) {
                return n;
            }
        }
        return null;
    }

    /** The user taps the latest notification: the screen it names starts with its extras. */
    private static MainActivity open(Notification notification) {
        // The saved intent is what the system would start on a tap. Building the activity from it
        // replays the tap with the same extras.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AppHost.run(800);//the dialog comes half a second after the screen shows
        return main;
    }

    @Test
    public void pushedPageIsNotifiedAndOpensFromTheMainScreensDialog() throws Exception {
        String payload = message("新手福利", "注册即送15元红包", "h5page", Constans.BASE_URL + "h5/newGuestWelfare");
        push(payload);
        Notification notification = notified("新手福利");
        assertEquals("注册即送15元红包", shadowOf(notification).getContentText().toString());
        // One unread push sets the badge to 1, and the raw payload is kept so the main screen can
        // show it later.
        assertEquals(1, SharedPreferencesUtil.getParam("badge_num", 0));
        assertEquals(payload, SharedPreferencesUtil.getParam("GT_GSON", ""));

        MainActivity main = open(notification);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("新手福利", shadowOf(dialog).getTitle().toString());
        assertEquals("注册即送15元红包", shadowOf(dialog).getMessage().toString());
        assertEquals("", SharedPreferencesUtil.getParam("GT_GSON", ""));//shown once
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        H5Activity page = next(main, H5Activity.class);
        assertEquals("新手福利", text(page, R.id.tv_title_text));
        assertEquals(Constans.BASE_URL + "h5/newGuestWelfare", loadedUrl(page));
    }

    @Test
    public void pushedTabIsFollowedAndForeignPagesAreNotOpened() throws Exception {
        push(message("新计划上线", "金米稳盈3个月开售", "investment", ""));
        MainActivity main = open(notified("新计划上线"));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // The message type picks the tab: investment makes the plans fragment visible and leaves
        // home hidden.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("InvestmentFragment").isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("HomeFragment").isVisible());

        assertEquals(0, SharedPreferencesUtil.getParam("badge_num", 0));//the app was opened: the badge starts again

        ShadowAlertDialog.reset();
        // A page outside the base URL is still notified and counted in the badge, but its dialog
        // button must start nothing.
        push(message("中奖通知", "点击领取", "h5page", "http://example.com/prize"));
        Notification prize = notified("中奖通知");
        assertEquals(1, SharedPreferencesUtil.getParam("badge_num", 0));
        main = open(prize);
        // Drains the activities started while the screen opened, so the check after the tap sees
        // only what the button started.
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue;//the screens the main screen started by itself
        }
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertNull(shadowOf(main).getNextStartedActivity());//only the platform's own pages are opened

        // a message that is not the platform's JSON is neither notified nor kept
        int badge = (int) SharedPreferencesUtil.getParam("badge_num", 0);
        push("hello");
        AppHost.run(500);
        assertEquals("", SharedPreferencesUtil.getParam("GT_GSON", ""));
        assertEquals(badge, SharedPreferencesUtil.getParam("badge_num", 0));
    }
}
