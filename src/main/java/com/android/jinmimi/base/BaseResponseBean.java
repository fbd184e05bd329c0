/*
 * Generic response envelope whose payload type T is fixed by subclasses such as AllPrizeBean and
 * LuckDrawBean. It has getters only.
 */
package com.android.jinmimi.base;

/**
 * 所有接口的统一返回：resultCode "0" 为成功，resultMsg 为提示信息，resultData 为数据
 */
public class BaseResponseBean<T> {

    private String resultCode;
    private String resultMsg;
    private T resultData;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public T getResultData() {
        return resultData;
    }
}
