/*
 * Receives results from the OkHttp callbacks: a parsed JSONObject or a downloaded File in
 * onSuccess, a percentage during downloads, and an error text on failure.
 */
package com.android.jinmimi.okhttp.response;

public interface OkHttpResponseListener {
    /**
     * 服务器请求成功会将返回的Json返回
     */
    void onSuccess(Object object);

    /**
     * 文件下载进度
     */
    void onFileProgress(int progress);

    /**
     * 服务器请求失败
     */
    void onFailure(String errorMsg);

}
