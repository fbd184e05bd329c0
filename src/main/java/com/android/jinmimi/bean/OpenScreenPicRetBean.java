/*
 * Open-screen image response; only the image address is read through this class.
 */
package com.android.jinmimi.bean;

/**
 * 开屏图片
 */
public class OpenScreenPicRetBean {

    private String picture;//图片地址
    private String url;//点击跳转地址

    public String getPicture() {
        return picture;
    }
}
