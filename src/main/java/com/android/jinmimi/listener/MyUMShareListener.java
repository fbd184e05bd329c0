/*
 * Turns share callbacks into short toasts: a success message on result and a failure message on
 * error, while start and cancel do nothing.
 */
package com.android.jinmimi.listener;

import com.android.jinmimi.util.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class MyUMShareListener implements UMShareListener {

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        ToastUtil.showShortToast("分享成功");

    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // String concatenation means a throwable with no message appends the text "null" to the
        // failure toast.
        ToastUtil.showShortToast("分享失败"+t.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {

    }
}
