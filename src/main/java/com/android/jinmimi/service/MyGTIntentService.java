/*
 * Handles events from the push SDK's intent service; only payload messages and the logging hooks
 * do any work. A payload is parsed as JSON with title, content, type and url, and the raw text is
 * stored in shared preferences. A persisted badge count is increased, and a system notification is
 * shown whose tap opens MainActivity with the four fields as extras. One brand gets a platform
 * Notification plus a reflected unread-count call, others get a NotificationCompat one, and both
 * set the launcher badge through ShortcutBadger.
 */
package com.android.jinmimi.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.android.jinmimi.R;
import com.android.jinmimi.base.MyApplication;
import com.android.jinmimi.ui.MainActivity;
import com.android.jinmimi.util.LogUtil;
import com.android.jinmimi.util.SharedPreferencesUtil;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONObject;

public class MyGTIntentService extends GTIntentService {
    /**
     * Increased after each notify, so notifications posted by this service instance get distinct
     * ids and do not replace one another.
     */
    int notifyId=1;
    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] play = msg.getPayload();
        String msgg = "";
        // A null payload skips the notification entirely; only the final log line runs, with an
        // empty payload string.
        if (play != null) {
            // Decoded with the platform default charset.
            msgg = new String(play);
            // 推送消息后使用系统内置的通知在通知栏展示
            try {
                // getString throws if any of the four keys is missing. For example, a payload
                // without url gives no notification and no badge change, and the outer catch only
                // prints the trace.
                JSONObject object = new JSONObject(msgg);
                final String title = object.getString("title");
                final String content = object.getString("content");
                final String type = object.getString("type");
                final String url = object.getString("url");
                final Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("content", content);
                bundle.putString("type", type);
                bundle.putString("url", url);

                SharedPreferencesUtil.setParam("GT_GSON", msgg);
                // The stored count is read, and that value plus one is written back. For example,
                // a stored 2 becomes 3, and 3 is the number both the notification count and the
                // launcher badge show.
                int badge_num = (int) SharedPreferencesUtil.getParam(
                        MyApplication.getAppContext(), "badge_num", 0);
                SharedPreferencesUtil.setParam(MyApplication.getAppContext(),
                        "badge_num", badge_num + 1);

                String phoneBrand = android.os.Build.BRAND.toUpperCase();

                // The brand is upper-cased first, so this comparison ignores how the device
                // capitalises it.
                if (phoneBrand.equals("XIAOMI")) {
                    NotificationManager mNotificationManager = (NotificationManager)
                            getSystemService(Context.NOTIFICATION_SERVICE);
                    Notification.Builder builder = null;
                    Notification notification = null;
                    builder = new Notification.Builder(this)
                    .setContentTitle(title)
                    .setContentText(content)
                            .setSmallIcon(R.drawable.push_small);
                    // This first build is replaced by the build below, made once auto-cancel,
                    // ticker and content intent are set; only the later one is posted.
                    notification = builder.build();
                    builder.setAutoCancel(true);
                    builder.setTicker("您有一条新消息");
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtras(bundle);
                    builder.setAutoCancel(true);
                    PendingIntent intentPend = PendingIntent.getActivity(context, 0, intent, Intent.FLAG_ACTIVITY_NEW_TASK); // 当点击消息时就会向系统发送openintent意图
                    builder.setContentIntent(intentPend);
                    notification = builder.build();

                    try {
                        // 利用反射机制调用MIUI的设置未读消息数方法 setMessageCount
                        Field field = notification.getClass().getDeclaredField("extraNotification");
                        Object extraNotification = field.get(notification);
                        Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
                        method.invoke(extraNotification,badge_num + 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 最后把这个消息推送到通知栏中
                    mNotificationManager.notify(notifyId, notification);
                    notifyId++;
                    // builder.build() makes a fresh Notification here only for the badge library,
                    // separate from the one already posted.
                    ShortcutBadger.applyNotification(getApplicationContext(), builder.build(), badge_num + 1);
                } else {
                    NotificationCompat.Builder builder = null;

                    // The channel id includes the current time, so each notification passes a
                    // different id string.
                    builder = new NotificationCompat.Builder(context,
                            "gtui" + System.currentTimeMillis());

                    Intent intent = new Intent(context,
                            MainActivity.class);
                    intent.putExtras(bundle);
                    builder.setAutoCancel(true);
                    builder.setSmallIcon(R.drawable.push_small);
                    builder.setLargeIcon(BitmapFactory.decodeResource(
                            this.getResources(), R.drawable.push));
                    // Only the default sound is requested, with no vibration or light defaults.
                    builder.setDefaults(Notification.DEFAULT_SOUND);
                    builder.setTicker("您有一条新消息");
                    builder.setContentTitle(title);
                    builder.setContentText(content);
                    PendingIntent intentPend = PendingIntent.getActivity(context, 0,
                            intent, Intent.FLAG_ACTIVITY_NEW_TASK);
                    builder.setContentIntent(intentPend);
                    NotificationManager manager = (NotificationManager) context
                            .getSystemService(Context.NOTIFICATION_SERVICE);
                    manager.notify(notifyId, builder.build());
                    notifyId++;
                    // In this branch the badge is set from the count alone rather than through a
                    // notification object.
                    ShortcutBadger
                            .applyCount(context, badge_num + 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This logging runs for every message, including ones whose payload was null or failed to
        // parse.
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();

        String PkgNamemsg = msg.getPkgName();
        LogUtil.i("GTT" + " MessageId=" + messageid + ",PayloadId="
                + msg.getPayloadId() + ",playLoad=" +msgg+",TaskId="+taskid+",PkgNamemsg = "+PkgNamemsg);
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // The client id is only logged here, not stored.
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        LogUtil.i("GTT cmdMessage=" + cmdMessage.getAppid());
    }
}
