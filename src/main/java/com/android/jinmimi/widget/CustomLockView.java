/*
 * Implements a 3x3 gesture lock. onSizeChanged lays out nine centres and a hit radius, and
 * onTouchEvent feeds touch positions to selectPoint, which builds the ordered list of hit points.
 * On finger up, complete turns that list into an array for the listener. In verify mode the array
 * must match the one from setmIndexs element for element, or onError fires and the drawing turns
 * red.
 */
package com.android.jinmimi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 九宫格手势密码。点的下标从左上到右下为 0-8，手势为依次经过的点的下标。
 * status 0：设置手势，抬手后 onComplete 回调画出的手势；
 * status 1：验证手势，与 setmIndexs 设置的密码相同则 onComplete，否则 onError
 */
public class CustomLockView extends View {

    public interface OnCompleteListener {
        void onComplete(int[] indexs);

        void onError();
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[][] mCenters = new float[9][2];
    private float mRadius;

    /**
     * Holds the hit points in touch order, each at most once. It is cleared on every touch-down
     * and on cancel.
     */
    private final List<Integer> mSelected = new ArrayList<>();
    private float mMoveX;
    private float mMoveY;
    private boolean mTouching;
    private boolean mError;

    /**
     * Stays empty until setmIndexs is called, so in verify mode every non-empty gesture fails
     * until a password is set.
     */
    private int[] mIndexs = new int[0];
    private int mStatus;
    private boolean mShow = true;
    private OnCompleteListener mListener;

    public CustomLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    // 验证时的正确密码
    public void setmIndexs(int[] indexs) {
        mIndexs = indexs;
    }

    // 允许输错的次数：由调用方在 onError 里自己计数，这里不用
    public void setErrorTimes(int errorTimes) {
    }

    // 0 设置手势，1 验证手势
    public void setStatus(int status) {
        mStatus = status;
    }

    // 是否显示手势轨迹
    public void setShow(boolean show) {
        mShow = show;
        invalidate();
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The points sit in a centred square of the smaller side, split into three cells. For a
        // 300x400 view each cell is 100 and the top offset is 50, so point 4 lands at (150, 200)
        // and the hit radius is 30.
        float side = Math.min(w, h);
        float cell = side / 3f;
        float left = (w - side) / 2f;
        float top = (h - side) / 2f;
        for (int i = 0; i < 9; i++) {
            mCenters[i][0] = left + cell * (i % 3 + 0.5f);
            mCenters[i][1] = top + cell * (i / 3 + 0.5f);
        }
        mRadius = cell * 0.3f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mMoveX = event.getX();
        mMoveY = event.getY();
        // The finger position is saved before the switch so onDraw can draw the trailing line to
        // it. Returning true keeps the move and up events of the gesture coming.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mSelected.clear();
                mError = false;
                mTouching = true;
                selectPoint(mMoveX, mMoveY);
                break;
            case MotionEvent.ACTION_MOVE:
                selectPoint(mMoveX, mMoveY);
                break;
            case MotionEvent.ACTION_UP:
                mTouching = false;
                // The up position is checked once more before complete, so a point reached only by
                // the last event still counts.
                selectPoint(mMoveX, mMoveY);
                complete();
                break;
            case MotionEvent.ACTION_CANCEL:
                mTouching = false;
                mSelected.clear();
                break;
        }
        invalidate();
        return true;
    }

    private void selectPoint(float x, float y) {
        for (int i = 0; i < 9; i++) {
            float dx = x - mCenters[i][0];
            float dy = y - mCenters[i][1];
            // A point counts only when a sampled touch falls within mRadius of its centre. Points
            // crossed between samples are not added, so a fast swipe from 0 to 2 can skip 1.
            if (dx * dx + dy * dy <= mRadius * mRadius && !mSelected.contains(i)) {
                mSelected.add(i);
            }
        }
    }

    private void complete() {
        // A touch that hit no point ends without any callback.
        if (mSelected.isEmpty()) {
            return;
        }
        int[] indexs = new int[mSelected.size()];
        for (int i = 0; i < indexs.length; i++) {
            indexs[i] = mSelected.get(i);
        }
        // Any status other than 1 skips the comparison and passes every non-empty gesture to
        // onComplete.
        if (mStatus == 1 && !Arrays.equals(indexs, mIndexs)) {
            mError = true;
            if (mListener != null) {
                mListener.onError();
            }
        } else if (mListener != null) {
            mListener.onComplete(indexs);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int selectedColor = mError ? Color.parseColor("#ff0000") : Color.parseColor("#00b7ee");
        // Strokes scale with the radius: with radius 30, circles use width 3.5 and joining lines
        // use 6.
        mPaint.setStrokeWidth(mRadius / 12f + 1);
        for (int i = 0; i < 9; i++) {
            // With mShow false the selection is still tracked and checked, but all circles draw
            // grey and no lines are drawn.
            boolean selected = mShow && mSelected.contains(i);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(selected ? selectedColor : Color.parseColor("#cccccc"));
            canvas.drawCircle(mCenters[i][0], mCenters[i][1], mRadius, mPaint);
            if (selected) {
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(mCenters[i][0], mCenters[i][1], mRadius / 3f, mPaint);
            }
        }
        if (!mShow || mSelected.isEmpty()) {
            return;
        }
        mPaint.setColor(selectedColor);
        mPaint.setStrokeWidth(mRadius / 6f + 1);
        for (int i = 1; i < mSelected.size(); i++) {
            float[] from = mCenters[mSelected.get(i - 1)];
            float[] to = mCenters[mSelected.get(i)];
            canvas.drawLine(from[0], from[1], to[0], to[1], mPaint);
        }
        if (mTouching) {
            float[] last = mCenters[mSelected.get(mSelected.size() - 1)];
            canvas.drawLine(last[0], last[1], mMoveX, mMoveY, mPaint);
        }
    }
}
