/*
 * Base class for every paged list item. Only the last item's flag is read when deciding the
 * footer.
 */
package com.android.jinmimi.bean;

/**
 * 分页列表条目的基类：canLoadMore 为列表分页用的本地字段，是否还有下一页（列表最后一条为 false 时显示“没有更多了”）
 */
public class LoadMoreBean {

    /**
     * The flag starts true, so a page counts as having more data until code calls
     * setCanLoadMore(false).
     */
    private boolean canLoadMore = true;

    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }
}
