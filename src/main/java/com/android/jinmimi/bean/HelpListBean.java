package com.android.jinmimi.bean;

/**
 * 常见问题
 */
public class HelpListBean {

    private String title;
    private String content;
    private boolean canLoadMore = true;//列表分页用：是否还有下一页（本地字段）

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }
}
