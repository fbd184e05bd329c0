/*
 * Exercises the settings and version screens against the server the app talks to. It covers
 * showing the logged-in user's status, clearing the cache, logging out, and checking for and
 * downloading an update. Screens are built through helpers inherited from AccountTest. Each test
 * asserts on what the user would see: view text, the latest dialog, the latest toast and the
 * notifications posted. Both update tests end on a failure path, so each of them checks that the
 * progress dialog closed and that no notification was left behind.
 */
package com.android.jinmimi.account;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.jinmimi.R;
import com.android.jinmimi.bean.UpdateCheckRetBean;
import com.android.jinmimi.http.Constans;
import com.android.jinmimi.mvp.model.SettingModel;
import com.android.jinmimi.ui.MainActivity;
import com.android.jinmimi.ui.RegistOrLoginActivity;
import com.android.jinmimi.ui.SettingActivity;
import com.android.jinmimi.ui.VersionInfoActivity;
import com.android.jinmimi.util.LockUtil;
import com.android.jinmimi.util.UserInfoUtil;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends AccountTest {

    @Test
    public void settingsShowTheUserAndClearTheCache() throws Exception {
        SettingActivity settings = settings();
        // Waiting on the auth label first keeps the assertions below from reading the labels
        // before the user info has arrived.
        waitFor("user info", () -> text(settings, R.id.tv_auth).length() > 0);
        assertEquals("未认证", text(settings, R.id.tv_auth));
        assertEquals("未绑定", text(settings, R.id.tv_bankcardstate));
        assertEquals(UserInfoUtil.getUserInfo().getPhone(), text(settings, R.id.tv_phonenumber));

        // A 300 KB file in the cache directory gives the clear action something to delete.
        // Afterwards the size label must read 0.00M and the file must be gone.
        File junk = new File(settings.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[300 * 1024]);
        }
        click(settings, R.id.rl_clearcache);
        assertEquals("确定清除缓存？", shadowOf(dialog()).getMessage().toString());
        // Only the positive button clears. The lines after it check the toast, the recomputed size
        // label and the deleted file, in that order.
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("清除成功", toast());
        assertEquals("0.00M", text(settings, R.id.tv_cachesize));
        assertFalse(junk.exists());
    }

    @Test
    public void logOutEndsTheSession() throws Exception {
        SettingActivity settings = settings();
        // Turning the lock password on first lets the test prove that logging out also switches it
        // off.
        LockUtil.setPwdStatus(settings, true);
        click(settings, R.id.rl_loginout);
        assertEquals("退出登录？", shadowOf(dialog()).getMessage().toString());
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        // Logout completes asynchronously, and a user id of 0 is the sign that the stored user
        // info was reset.
        waitFor("log out", () -> UserInfoUtil.getUserInfo().getUserId() == 0);
        assertFalse(LockUtil.getPwdStatus(settings));
        // A fresh model request goes to the server with the old session, so this checks the server
        // side and not just the local state.
        assertEquals("2", new SettingModel().onUserInfoRequest().execute().body().getResultCode());//旧的登录已失效

        // Logout lands on the main screen. Picking the me tab there without a session must lead to
        // the register-or-login screen.
        MainActivity main = next(settings, MainActivity.class);
        ((RadioButton) main.findViewById(R.id.rb_me)).performClick();
        next(main, RegistOrLoginActivity.class);
    }

    @Test
    public void versionInfoDownloadsTheUpdateAndChecksIt() {
        MainActivity main = start(MainActivity.class, null);
        ((RadioButton) main.findViewById(R.id.rb_find)).performClick();
        // Lets pending work run so the find fragment is attached before it is looked up by tag.
        AppHost.run(300);
        Fragment find = main.getSupportFragmentManager().findFragmentByTag("FindFragment");
        assertTrue(find.getView().findViewById(R.id.tv_versioninfo).performClick());
        VersionInfoActivity version = next(main, VersionInfoActivity.class);
        assertEquals("v1.0", text(version, R.id.tv_version));

        // The latest dialog is recorded first so the wait below can tell the check's dialog apart
        // from any dialog already shown.
        Dialog before = ShadowDialog.getLatestDialog();//首页启动时的更新提示
        click(version, R.id.tv_check_update);
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != before);
        MaterialDialog update = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Matching a phrase from the update notes shows that the dialog holds the server's answer
        // and not local text.
        assertTrue(update.getContentView().getText().toString().contains("幸运大转盘"));
        // Accepting the update replaces the prompt with the download dialog, whose title is
        // checked next.
        update.getActionButton(DialogAction.POSITIVE).performClick();
        AppHost.run(100);
        MaterialDialog download = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("更新中...", download.getTitleView().getText().toString());

        //服务器上的替身安装包没有本应用的签名：下载完成后校验不通过，不安装
        assertEquals("更新包校验失败", toast());
        // A bar at 100 shows the whole file arrived, so the failure comes from the check after the
        // download. That is why the dialog is closed and no notification remains.
        NumberProgressBar progress = download.getCustomView().findViewById(R.id.npb_download);
        assertEquals(100, progress.getProgress());
        assertFalse(download.isShowing());
        NotificationManager nm = (NotificationManager) version.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void anUpdateTheServerCannotSendEndsTheDownloadWithAMessage() {
        // Calling onUpdateCheckResponse directly skips the network check and offers version 2 with
        // a chosen URL. Parsing the reply through Gson gives the bean the same shape a server
        // reply has.
        VersionInfoActivity version = start(VersionInfoActivity.class, null);
        version.onUpdateCheckResponse(new Gson().fromJson("{\"version\": 2, \"detail\": \"新版本\", \"url\": \""
                + Constans.BASE_URL + "download/jinmimi-0.apk\"}", UpdateCheckRetBean.class));//the server has no such package
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        AppHost.run(100);
        MaterialDialog download = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("更新中...", download.getTitleView().getText().toString());

        // A URL with nothing behind it ends in the missing-file toast, and as with the failed
        // check the dialog closes and no notification is left.
        assertEquals("文件不存在", toast());
        assertFalse(download.isShowing());
        NotificationManager nm = (NotificationManager) version.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).size());
    }
}
