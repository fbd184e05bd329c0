/*
 * Adapts an OkHttp callback to an OkHttpResponseListener and moves every result onto the main
 * thread through a Handler. Successful responses are read fully as a string on OkHttp's thread.
 * They are then parsed as JSON on the main thread, where the code or success field decides between
 * onSuccess and onFailure. Every delivery checks the listener for null before calling it.
 */
package com.android.jinmimi.okhttp.response;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.jinmimi.util.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 第一步：判断用户是否设置Listener，第二步：解析数据
 */
public class OkHttpCallBack implements Callback {

    OkHttpResponseListener mListener;
    /**
     * Created in the constructor on the main looper, so listener methods run on the UI thread
     * whichever thread OkHttp calls back on.
     */
    Handler mDeliveryHandler;
    String ERROR_MSG_WRONG_DATA = "返回数据格式不对";
    String ERROR_MSG_EMPTY_DATA = "返回数据为空";

    public OkHttpCallBack(OkHttpResponseListener listener) {
        mListener = listener;
        mDeliveryHandler = new Handler(Looper.getMainLooper());
    }


    @Override
    public void onFailure(Call call, final IOException e) {
        // Failures whose message contains "closed" are dropped without telling the listener; all
        // others are posted with their message.
        if (!e.getMessage().contains("closed")) {
            mDeliveryHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onFailure(e.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read here, off the main thread, because string() blocks until the whole body
        // is in memory; only the finished text crosses to the main thread.
        final String result = response.body().string();
        mDeliveryHandler.post(new Runnable() {
            @Override
            public void run() {
                onResponseMsg(result);
                // Logging runs after dispatch, so the log entry follows any work the listener
                // does.
                LogUtil.i(result);
            }
        });
    }

    private void onResponseMsg(String result) {
        if (TextUtils.isEmpty(result)) {
            if (mListener != null) {
                mListener.onFailure(ERROR_MSG_EMPTY_DATA);
            }
            return;
        } else {
            try {
                JSONObject object = new JSONObject(result);
                // A reply needs a code or success field to be handled as a server result;
                // otherwise it is reported as wrong-format data.
                if (object.has("code") || object.has("success")) {
                    // Code 200 is checked first, then success 1. For example,
                    // {"code":500,"success":1} still succeeds through the second branch. Failing
                    // both, a message field becomes the failure text.
                    if (object.has("code") && object.getInt("code") == 200) {
                        if (mListener != null) {
                            mListener.onSuccess(object);
                        }
                    } else if (object.has("success") && object.getInt("success") == 1) {
                        if (mListener != null) {
                            mListener.onSuccess(object);
                        }
                    } else if (object.has("message")) {
                        if (mListener != null) {
                            mListener.onFailure(object.getString("message"));
                        }
                    } else {
                        if (mListener != null) {
                            mListener.onFailure(ERROR_MSG_WRONG_DATA);
                        }
                    }

                } else { // 不是符合格式的数据
                    if (mListener != null) {
                        mListener.onFailure(ERROR_MSG_WRONG_DATA);
                    }
                }
            } catch (Exception e) {
                // Invalid JSON, or a code or success field that is not numeric, ends here, and the
                // exception's message becomes the failure text.
                if (mListener != null) {
                    mListener.onFailure(e.getMessage());
                }
            }
        }
    }
}
