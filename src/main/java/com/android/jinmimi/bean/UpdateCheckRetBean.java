/*
 * Latest-version info: a version number to compare with the installed versionCode, release notes
 * and a download address.
 */
package com.android.jinmimi.bean;

/**
 * 版本更新信息
 */
public class UpdateCheckRetBean {

    private int version;//最新版本号（versionCode）
    private String detail;//更新说明
    private String url;//apk 下载地址

    public int getVersion() {
        return version;
    }

    public String getDetail() {
        return detail;
    }

    public String getUrl() {
        return url;
    }
}
