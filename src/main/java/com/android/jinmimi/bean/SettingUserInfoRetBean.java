/*
 * Three read-only flags telling whether real-name verification, card binding and trade-password
 * setup are done.
 */
package com.android.jinmimi.bean;

/**
 * 用户认证状态
 */
public class SettingUserInfoRetBean {

    private boolean hasCardId;//已实名认证
    private boolean hasBankCard;//已绑卡
    private boolean hasTradePassword;//已设置交易密码

    public boolean isHasCardId() {
        return hasCardId;
    }

    public boolean isHasBankCard() {
        return hasBankCard;
    }

    public boolean isHasTradePassword() {
        return hasTradePassword;
    }
}
