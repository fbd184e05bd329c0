package com.android.jinmimi.bean;

/**
 * 登录返回：user（账号）、userInfo（资料）、userAuth（token）及认证状态
 */
public class LoginRetBean {

    private User user;
    private UserInfo userInfo;
    private UserAuth userAuth;
    private boolean hasTradePassword;
    private boolean hasBankCard;
    private boolean hasCardId;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserAuth getUserAuth() {
        return userAuth;
    }

    public void setUserAuth(UserAuth userAuth) {
        this.userAuth = userAuth;
    }

    public boolean isHasTradePassword() {
        return hasTradePassword;
    }

    public void setHasTradePassword(boolean hasTradePassword) {
        this.hasTradePassword = hasTradePassword;
    }

    public boolean isHasBankCard() {
        return hasBankCard;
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

    public static class User {
        private int role;
        private int status;

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    public static class UserInfo {
        private long userId;
        private String avatar;
        private String email;
        private String idCard;
        private String phone;
        private String realName;
        private String recommendCode;
        private String recommendUser;
        private int sex;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getEmail() {
            return email;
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

        public String getRecommendCode() {
            return recommendCode;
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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }

    public static class UserAuth {
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
