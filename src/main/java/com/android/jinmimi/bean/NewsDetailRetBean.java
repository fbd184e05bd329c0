/*
 * News or notice detail with title, content and update time.
 */
package com.android.jinmimi.bean;

/**
 * 资讯 / 公告详情
 */
public class NewsDetailRetBean {

    private String title;
    private String content;
    private long updatedTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }
}
