/*
 * Both scroll callbacks lead to checkLoadMore. isLoading keeps only one request in flight until
 * the subclass calls onCompleteLoadMore.
 */
package com.android.jinmimi.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * 分页列表滑到底部时加载下一页：列表里的条数是整页（10 的倍数）且上一次加载已结束时调用 onLoadMore，
 * 加载结束（成功或失败）后调用 onCompleteLoadMore
 */
public abstract class MyRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    private static final int PAGE_SIZE = 10;

    /**
     * Must be the same list object the adapter shows. Its size is read on every check, so new
     * items must be added to this list.
     */
    private List<?> list;
    private boolean isLoading;

    public MyRecyclerViewScrollListener(List<?> list) {
        this.list = list;
    }

    public abstract void onLoadMore();

    public void onCompleteLoadMore() {
        isLoading = false;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            checkLoadMore(recyclerView);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy > 0) {
            checkLoadMore(recyclerView);
        }
    }

    private void checkLoadMore(RecyclerView recyclerView) {
        // A size that is a whole multiple of 10 means a full page came back: 20 items may load
        // more, while 25 or 0 never do. If onCompleteLoadMore is never called, no further load
        // starts.
        if (isLoading || list.size() == 0 || list.size() % PAGE_SIZE != 0) {
            return;
        }
        // The layout manager must be a LinearLayoutManager or a subclass of it, or the cast
        // throws. Loading starts once the last item is visible.
        if (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() >= list.size() - 1) {
            isLoading = true;
            onLoadMore();
        }
    }
}
