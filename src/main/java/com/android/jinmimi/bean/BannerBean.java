package com.android.jinmimi.bean;

/**
 * 首页轮播图
 */
public class BannerBean {

    private String picture;//图片地址
    private String url;//点击跳转地址
    private String title;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
