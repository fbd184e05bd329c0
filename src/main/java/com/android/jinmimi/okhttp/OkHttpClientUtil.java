/*
 * Singleton OkHttp client for file downloads, with a 15-second connect timeout and a 60-second
 * read timeout. downloadFile tags each GET request and hands the response to
 * OkHttpDownloadFileCallBack together with filePath and the listener. cancelOkHttp uses the same
 * tag to cancel matching calls.
 */
package com.android.jinmimi.okhttp;

import com.android.jinmimi.okhttp.request.RequestParms;
import com.android.jinmimi.okhttp.response.OkHttpDownloadFileCallBack;
import com.android.jinmimi.okhttp.response.OkHttpResponseListener;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * OkHttp 文件下载（App 更新包），请求带 tag，可按 tag 取消
 */
public class OkHttpClientUtil {

    /**
     * Volatile so that double-checked locking publishes a fully built instance to other threads.
     */
    private static volatile OkHttpClientUtil instance;
    private final OkHttpClient mClient;

    private OkHttpClientUtil() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttpClientUtil getInstance() {
        if (instance == null) {
            synchronized (OkHttpClientUtil.class) {
                if (instance == null) {
                    instance = new OkHttpClientUtil();
                }
            }
        }
        return instance;
    }

    /**
     * GET 下载文件到 filePath（parms 没有参数）；进度、结果回调在主线程
     */
    public void downloadFile(String tag, String url, RequestParms parms, String filePath, OkHttpResponseListener listener) {
        // The tag is stored on the request so that cancelOkHttp can find this call later.
        Request request = new Request.Builder().url(url).tag(tag).build();
        mClient.newCall(request).enqueue(new OkHttpDownloadFileCallBack(listener, filePath));
    }

    // 取消该 tag 的请求
    public void cancelOkHttp(String tag) {
        // Both the queued and the running lists are checked, so a call still waiting for a
        // dispatcher slot is cancelled as well. A null tag makes tag.equals throw.
        for (Call call : mClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
