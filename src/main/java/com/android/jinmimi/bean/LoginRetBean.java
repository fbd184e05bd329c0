/*
 * Login result in three nested parts: account, profile and token. Three flags report what setup
 * the user has already completed.
 */
package com.android.jinmimi.bean;

/**
 * 登录返回：user（账号）、userInfo（资料）、userAuth（token）及认证状态
 */
public class LoginRetBean {

    private User user;
    private UserInfo userInfo;
    private UserAuth userAuth;
    /**
     * The three flags come from the server with no local logic here; they report whether a trade
     * password, bank card and ID card exist.
     */
    private boolean hasTradePassword;
    private boolean hasBankCard;
    private boolean hasCardId;

    public User getUser() {
        return user;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public UserAuth getUserAuth() {
        return userAuth;
    }

    public boolean isHasTradePassword() {
        return hasTradePassword;
    }

    public boolean isHasBankCard() {
        return hasBankCard;
    }

    public boolean isHasCardId() {
        return hasCardId;
    }

    /**
     * role and status are kept as raw ints with no interpretation in this class.
     */
    public static class User {
        private int role;
        private int status;

        public int getRole() {
            return role;
        }

        public int getStatus() {
            return status;
        }
    }

    public static class UserInfo {
        /**
         * The user ID is a long, unlike the int IDs in the plan beans.
         */
        private long userId;
        private String avatar;
        private String email;
        private String idCard;
        private String phone;
        private String realName;
        private String recommendCode;
        private String recommendUser;
        /**
         * sex is a raw int code.
         */
        private int sex;

        public long getUserId() {
            return userId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getEmail() {
            return email;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getPhone() {
            return phone;
        }

        public String getRealName() {
            return realName;
        }

        public String getRecommendCode() {
            return recommendCode;
        }

        public String getRecommendUser() {
            return recommendUser;
        }

        public int getSex() {
            return sex;
        }
    }

    /**
     * Holds only the token string from the login response.
     */
    public static class UserAuth {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
