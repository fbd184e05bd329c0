/*
 * Draws a horizontal progress bar: a grey rounded track, a yellow rounded fill up to the progress
 * point and a yellow dot at that point. setProgress calls invalidate to repaint it.
 */
package com.android.jinmimi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水平进度条（投资列表的募集进度，0-100），进度头上画一个圆点
 */
public class HorPicProgressView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress;

    public HorPicProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.FILL);
    }

    // 当前进度 0-100
    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        float barHeight = getHeight() / 3f;
        float top = (getHeight() - barHeight) / 2f;
        // The track is inset at both ends by the dot radius, half the view height, so the dot
        // stays inside the view at 0 and at 100. For a 200x30 view the radius is 15 and the bar
        // height is 10, and progress 50 puts the head at x = 100.
        float usable = getWidth() - 2 * radius;
        // 底色
        mPaint.setColor(Color.parseColor("#eeeeee"));
        mRect.set(radius, top, radius + usable, top + barHeight);
        canvas.drawRoundRect(mRect, barHeight / 2f, barHeight / 2f, mPaint);
        // 进度
        float x = radius + usable * mProgress / 100f;
        mPaint.setColor(Color.parseColor("#ffc736"));
        mRect.set(radius, top, x, top + barHeight);
        canvas.drawRoundRect(mRect, barHeight / 2f, barHeight / 2f, mPaint);
        // 进度头
        canvas.drawCircle(x, getHeight() / 2f, radius, mPaint);
    }
}
