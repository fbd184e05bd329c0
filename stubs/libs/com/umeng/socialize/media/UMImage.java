// Stand-in for the umeng share image (com.umeng.socialize), which no registry here serves:
// a picture from the app's drawables, used as a web share's thumbnail (nothing is sent, so it holds nothing).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resId) {
    }
}
