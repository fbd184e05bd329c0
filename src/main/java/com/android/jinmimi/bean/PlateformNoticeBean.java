/*
 * Notice or news list entry, paged through LoadMoreBean. Its id identifies the item, and the
 * title, subtitle and cover image are what the list shows.
 */
package com.android.jinmimi.bean;

/**
 * 平台公告 / 资讯列表项
 */
public class PlateformNoticeBean extends LoadMoreBean {

    private int id;
    private String title;
    private String subTitle;
    private String coverImage;
    private long updatedTime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }
}
