/*
 * Draws a ring progress indicator: a light grey full circle with a yellow arc over it whose sweep
 * follows the progress value. Each setter stores its value and calls invalidate so onDraw
 * repaints.
 */
package com.android.jinmimi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.android.jinmimi.util.CommonUtil;

/**
 * 圆环进度（首页热卖产品的募集进度，0-100）
 */
public class CircleProgress extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mRingWidth = CommonUtil.dip2px(3);
    private int mSubCurProgress;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    // 圆环宽度（px）
    public void setRingWidth(int ringWidth) {
        mRingWidth = ringWidth;
        invalidate();
    }

    // 当前进度 0-100
    public void setmSubCurProgress(int progress) {
        mSubCurProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring fits the smaller side, centred, and is inset by half the stroke so the stroke
        // stays inside the view. For a 200x100 view with a 6px ring, the oval spans 53..147 by
        // 3..97.
        float size = Math.min(getWidth(), getHeight());
        float half = mRingWidth / 2f;
        float left = (getWidth() - size) / 2f + half;
        float top = (getHeight() - size) / 2f + half;
        mRect.set(left, top, left + size - mRingWidth, top + size - mRingWidth);
        mPaint.setStrokeWidth(mRingWidth);
        mPaint.setColor(Color.parseColor("#eeeeee"));
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        mPaint.setColor(Color.parseColor("#ffc736"));
        // The arc starts at -90 degrees, which is the top, and sweeps clockwise, so progress 25
        // covers 90 degrees.
        canvas.drawArc(mRect, -90, 360f * mSubCurProgress / 100f, false, mPaint);
    }
}
