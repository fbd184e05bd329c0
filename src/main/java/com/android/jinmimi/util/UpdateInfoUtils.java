/*
 * Runs an in-app update: a prompt dialog, then on confirmation a progress dialog, an OkHttp
 * download tagged "download" to a fixed file on external storage, and an ongoing notification.
 * Download progress drives the NumberProgressBar, and reaching 100 or failing removes the
 * notification. A finished file goes to the package installer only if its package name and
 * signatures match the running app; otherwise it is deleted. The dialog, progress bar and
 * notification manager are instance fields that the button handlers and download callbacks share,
 * so one instance carries an update from prompt to install.
 */
package com.android.jinmimi.util;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.jinmimi.R;
import com.android.jinmimi.bean.UpdateCheckRetBean;
import com.android.jinmimi.okhttp.OkHttpClientUtil;
import com.android.jinmimi.okhttp.request.RequestParms;
import com.android.jinmimi.okhttp.response.OkHttpResponseListener;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.lljjcoder.citylist.Toast.ToastUtils;

import java.io.File;
import java.util.Arrays;
import java.util.UUID;

public class UpdateInfoUtils {

    /**
     * Random for each instance, so only the instance that posted the notification can cancel it.
     */
    private final int NOTIFICATION_ID = UUID.randomUUID().hashCode();

    private MaterialDialog downLoadDialog;
    private NumberProgressBar npbDownload;

    private Notification.Builder notification;
    private NotificationManager notificationManager;

    //app更新检查提示
    public void appUpdateDialog(final Context context, final UpdateCheckRetBean bean) {
        // Touching outside does not close the prompt, and bean's detail becomes both the dialog
        // content and the notification text.
        new MaterialDialog.Builder(context)
                .title("金米米")
                .titleColor(Color.parseColor("#FFC736"))
                .iconRes(R.drawable.ic_logo_share)
                .content(bean.getDetail())
                .positiveText("立即更新")
                .canceledOnTouchOutside(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // downloadDialog starts the download before setNotification assigns
                        // notificationManager, which the cancel button and the download callbacks
                        // use.
                        dialog.dismiss();
                        downloadDialog(context, bean.getUrl());
                        setNotification(context, bean.getDetail());
                    }
                })
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    //app更新 文件下载
    private void downloadDialog(final Context mContext, final String downloadUrl) {
        downLoadDialog = new MaterialDialog.Builder(mContext)
                .customView(R.layout.layout_app_update, false)
                .title("更新中...")
                .iconRes(R.drawable.ic_logo_share)
                .titleColor(Color.parseColor("#FFC736"))
                .negativeText("取消下载")
                .canceledOnTouchOutside(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // After removing the notification, this cancels requests tagged
                        // "download", the tag that downloadApk gives its request.
                        ToastUtils.showShortToast(mContext, "取消更新");
                        dialog.dismiss();
                        notificationManager.cancel(NOTIFICATION_ID);
                        OkHttpClientUtil.getInstance().cancelOkHttp("download");
                    }
                })
                .build();
        //屏蔽返回键以外的物理按键
        downLoadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    ToastUtils.showShortToast(mContext, "进入后台下载模式");
                }
                // Keys other than back are consumed while the dialog shows. Back is not consumed
                // and issues no cancel, so the dialog handles it and the download continues.
                return (keyCode != KeyEvent.KEYCODE_BACK) && (downLoadDialog != null) && (downLoadDialog.isShowing());
            }
        });

        // Looked up before the download starts, so progress callbacks find it set.
        npbDownload = (NumberProgressBar) downLoadDialog.getCustomView().findViewById(R.id.npb_download);
        npbDownload.setProgressTextSize(45);
        downLoadDialog.show();

        downloadApk(mContext, downloadUrl);
    }

    private void downloadApk(final Context mContext, final String downloadUrl) {
        OkHttpClientUtil.getInstance().downloadFile("download", downloadUrl, new RequestParms(),
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/lzt.apk", new OkHttpResponseListener() {
                    @Override
                    public void onSuccess(Object object) {
                        downLoadDialog.dismiss();
                        // A file whose package name or signatures differ from the running app is
                        // deleted, and nothing is installed.
                        if (!hasSameSignature(mContext, (File) object)) {
                            ((File) object).delete();
                            ToastUtil.showShortToast("更新包校验失败");
                            return;
                        }
                        //运行安装代码
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // On Android 8.0 and later without permission to install unknown apps,
                        // only the settings screen opens; the file stays, and no install starts
                        // from here.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !mContext.getPackageManager().canRequestPackageInstalls()) { //8.0以上，未允许安装未知来源应用
                            intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                            return;
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
                            // setFlags replaces all flags, so this intent carries only the read
                            // grant the installer needs for the content URI.
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // The authority must match a FileProvider declared in the manifest
                            // whose paths cover the file.
                            Uri contentUri = FileProvider.getUriForFile(mContext, "com.android.jinmimi.fileProvider", (File) object);
                            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                        } else {
                            intent.setDataAndType(Uri.fromFile((File) object), "application/vnd.android.package-archive");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }

                        mContext.startActivity(intent);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // A failure closes the dialog, clears the notification and shows errorMsg.
                        downLoadDialog.dismiss();
                        notificationManager.cancel(NOTIFICATION_ID);
                        ToastUtil.showShortToast(errorMsg);
                    }

                    @Override
                    public void onFileProgress(int progress) {
                        // At 100 the notification is removed; the dialog stays until onSuccess
                        // dismisses it.
                        if (progress == 100) {
                            notificationManager.cancel(NOTIFICATION_ID);
                        }
                        npbDownload.setProgress(progress);
                    }
                });
    }

    // 校验安装包的包名和签名与当前应用一致
    private static boolean hasSameSignature(Context context, File apk) {
        try {
            PackageManager pm = context.getPackageManager();
            // Null when the file is not a readable package; a different package name also fails
            // the check.
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the two signature arrays element by element, in order.
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @TargetApi(16)
    private void setNotification(Context context, String detail) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notification = new Notification.Builder(context);
        // Shows an indeterminate bar; ongoing keeps the notification from being swiped away.
        notification.setSmallIcon(R.drawable.ic_16)
                .setTicker("正在加载更新包")
                .setContentTitle("正在加载更新包")
                .setProgress(100, 0, true)
                .setContentText(detail)
                .setDefaults(Notification.FLAG_NO_CLEAR)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setOngoing(true)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);

        Bitmap bitmap = null;
        Drawable drawable = getAppIcon(context);
        if (drawable != null) {
            bitmap = drawableToBitmap(drawable);
        }
        // Without an icon bitmap, the app's icon resource becomes the small icon; otherwise the
        // bitmap becomes the large icon.
        if (bitmap == null) {
            notification.setSmallIcon(context.getApplicationInfo().icon);
        } else {
            notification.setSmallIcon(R.drawable.ic_16);
            notification.setLargeIcon(bitmap);
        }
        Notification notify;
        notify = notification.build();
        // Added after build so that posting again under the same id does not alert again.
        notify.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
        notificationManager.notify(NOTIFICATION_ID, notify);
    }

    /**
     * drawable转换bitmap
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
        // Opaque drawables use RGB_565, which has no alpha; others use ARGB_8888. A drawable
        // without an intrinsic size reports -1, and createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // This also changes the bounds of the caller's drawable.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    // 获取应用程序图标
    public Drawable getAppIcon(Context context) {
        Drawable d;
        try {
            // Null on failure; setNotification then falls back to the icon resource.
            d = context.getPackageManager().getApplicationIcon(context.getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            d = null;
        }
        return d;
    }

}
