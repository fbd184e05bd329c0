// Stand-in for the umeng share image (com.umeng.socialize), which no registry here serves:
// a picture from the app's drawables, used as a web share's thumbnail.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
