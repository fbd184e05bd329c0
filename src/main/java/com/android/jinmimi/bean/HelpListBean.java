/*
 * FAQ entry, paged through LoadMoreBean.
 */
package com.android.jinmimi.bean;

/**
 * 常见问题
 */
public class HelpListBean extends LoadMoreBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
