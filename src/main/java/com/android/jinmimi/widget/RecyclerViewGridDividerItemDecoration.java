/*
 * Adds a 1dp gap to the right and bottom of every cell in getItemOffsets and fills those gaps in
 * onDraw with the colour parsed from the given string.
 */
package com.android.jinmimi.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.jinmimi.util.CommonUtil;

/**
 * 网格列表的分割线：每个格子的右边和下边（1dp）
 */
public class RecyclerViewGridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mSize = CommonUtil.dip2px(1);

    /**
     * The colour must be a form Color.parseColor accepts, such as "#e5e5e5", or it throws
     * IllegalArgumentException.
     */
    public RecyclerViewGridDividerItemDecoration(String color) {
        mPaint.setColor(Color.parseColor(color));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, mSize, mSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The edges include the child's margins. The bottom strip runs mSize past the right
            // edge, so the corner where the two gaps meet is also filled.
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // 下边
            c.drawRect(left, bottom, right + mSize, bottom + mSize, mPaint);
            // 右边
            c.drawRect(right, top, right + mSize, bottom, mPaint);
        }
    }
}
