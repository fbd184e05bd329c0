/*
 * Reserves a strip below each item in getItemOffsets and paints it in onDraw. Both use the same
 * height value, so the painted strip fills exactly the reserved gap.
 */
package com.android.jinmimi.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 竖直列表的分割线：每个条目下方一条（默认 1px 浅灰）
 */
public class RecyclerViewDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mHeight;

    public RecyclerViewDividerItemDecoration() {
        this(Color.parseColor("#e5e5e5"), 1);
    }

    /**
     * The height is in pixels; the default constructor uses 1px of #e5e5e5.
     */
    public RecyclerViewDividerItemDecoration(int color, int height) {
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mHeight = height;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Only attached children are painted. Each strip spans the list's inner width and starts
        // below the child's bottom margin, inside the gap the offset reserved.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }
}
