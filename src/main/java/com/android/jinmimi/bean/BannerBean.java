/*
 * Carousel entry with an image address, a target address and a title, exposed through getters
 * only.
 */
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

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
