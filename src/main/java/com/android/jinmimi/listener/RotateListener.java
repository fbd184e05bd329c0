/*
 * Callback contract for a rotating image: one call before rotation starts with the image, one on
 * each animation update, and one at the end with an index and prize name.
 */
package com.android.jinmimi.listener;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public interface RotateListener {
    void rotating(ValueAnimator valueAnimator);//旋转时回调
    void rotateBefore(ImageView goImg);//开始旋转时回调
    void rotateEnd(int index,String prizeName);//结束了回调
}
