/*
 * Local snapshot of the user, holding session fields (userId, token, from, versionCode) together
 * with profile and status fields, as a Serializable getter/setter holder. Request code reads the
 * session fields: the news-list model sends from, versionCode and token with each call. A zero
 * userId means logged out, so LauncherActivity compares it with 0 before it offers the gesture
 * unlock screen.
 */
package com.android.jinmimi.bean;

import java.io.Serializable;

/**
 * 本地保存的用户信息（UserInfoUtil 用 Gson 存到 SharedPreferences），userId 为 0 表示未登录
 */
public class UserInfoBean implements Serializable {

    /**
     * Defaults to 0 in a freshly built object, which matches the logged-out meaning, so a new bean
     * reads as logged out until setUserId is called.
     */
    private long userId;
    /**
     * Sent with API requests; stays null until setToken is called.
     */
    private String token;
    private String from;
    /**
     * LZTInformationModel turns this into text by appending "", so an unset value goes out as "0"
     * and 12 goes out as "12".
     */
    private int versionCode;
    private String avatar;
    private String email;
    private String idCard;
    private String phone;
    private String realName;
    private String recommendCode;
    private String recommendUser;
    private int role;
    private int sex;
    private int status;
    private boolean hasTradePassword;
    private boolean hasBankCard;
    private boolean hasCardId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public String getRecommendUser() {
        return recommendUser;
    }

    public void setRecommendUser(String recommendUser) {
        this.recommendUser = recommendUser;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isHasTradePassword() {
        return hasTradePassword;
    }

    public void setHasTradePassword(boolean hasTradePassword) {
        this.hasTradePassword = hasTradePassword;
    }

    public void setHasBankCard(boolean hasBankCard) {
        this.hasBankCard = hasBankCard;
    }

    public boolean isHasCardId() {
        return hasCardId;
    }

    public void setHasCardId(boolean hasCardId) {
        this.hasCardId = hasCardId;
    }
}
