/*
 * Holds shared error code values as strings, matching the String errCode type in BaseView.
 */
package com.android.jinmimi.mvp;

public class ErrorCodeConstans {
    public static final String LOGIN_OUT_OTHERPLACE = "2";//其他地方登陆了
}
