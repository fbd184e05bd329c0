/*
 * Single flag from the phone-number check that picks the login or the registration flow.
 */
package com.android.jinmimi.bean;

/**
 * 手机号检查结果
 */
public class RegistOrLoginRetBean {

    private boolean registered;//已注册则去登录，否则去注册

    public boolean isRegistered() {
        return registered;
    }
}
