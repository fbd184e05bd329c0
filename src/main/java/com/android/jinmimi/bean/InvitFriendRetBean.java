/*
 * Content for sharing an invitation: a link, a title and a detail text.
 */
package com.android.jinmimi.bean;

/**
 * 邀请好友分享内容
 */
public class InvitFriendRetBean {

    private String url;
    private String title;
    private String detail;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }
}
