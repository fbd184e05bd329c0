/*
 * Each callback receives the position of the row that was touched.
 */
package com.android.jinmimi.widget;

/**
 * 列表条目的点击：条目、长按、底部“加载更多”
 */
public interface OnRecyclerViewItemClickListener {

    void onItemClick(int position);

    void onItemLongClick(int position);

    void onLoadMoreClick(int position);
}
