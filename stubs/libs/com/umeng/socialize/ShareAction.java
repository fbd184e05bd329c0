// Stand-in for the umeng share builder (com.umeng.socialize), which no registry here serves:
// open() shows the share board (an android.app.AlertDialog listing the display list's platforms);
// choosing one hands the listener onStart(platform) then onResult(platform). Nothing is sent
// anywhere, so sharing always succeeds locally.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private UMWeb web;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
        this.displayList = displayList;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            names[i] = displayList[i].getShowWord();
        }
        new AlertDialog.Builder(activity)
                .setTitle(web != null && web.getTitle() != null ? "分享：" + web.getTitle() : "分享")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        share(displayList[which]);
                    }
                })
                .show();
    }

    private void share(SHARE_MEDIA platform) {
        if (callback != null) {
            callback.onStart(platform);
            callback.onResult(platform);
        }
    }
}
