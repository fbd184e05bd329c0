/*
 * Saves an OkHttp response body to a fixed file path and reports to an OkHttpResponseListener on
 * the main thread. onResponse copies the body on OkHttp's callback thread in 2048-byte chunks and
 * posts a percentage after each chunk. It then posts either the finished File or a file-not-found
 * message. A copy error whose message contains "closed" sets isClosedByUser, which suppresses the
 * final report; onFailure drops errors with that message too.
 */
package com.android.jinmimi.okhttp.response;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 1.返回文件的时候需要新弄个Callback解析文件
 */
public class OkHttpDownloadFileCallBack implements Callback {
    OkHttpResponseListener mListener;
    String mFilePath;
    Handler mDelivery;
    String ERROR_MSG_FILENOTFOUND = "文件不存在";
    /**
     * Written by handleFileResponse and read right after it in onResponse, both on the same
     * callback thread.
     */
    boolean isClosedByUser = false;

    public OkHttpDownloadFileCallBack(OkHttpResponseListener listener,
                                      String filePath) {
        mListener = listener;
        mFilePath = filePath;
        mDelivery = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        if (!e.getMessage().contains("closed")) {
            mDelivery.post(new Runnable() {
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
        // The copy finishes before the final result is posted, so all progress updates are queued
        // ahead of success or failure.
        final File file = handleFileResponse(response);
        if (isClosedByUser) {
            return;
        }
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                // A null file covers a null response, a non-successful status, and any copy error
                // other than a closed stream.
                if (file != null) {
                    if (mListener != null) {
                        mListener.onSuccess(file);
                    }
                } else {
                    if (mListener != null) {
                        mListener.onFailure(ERROR_MSG_FILENOTFOUND);
                    }
                }
            }
        });

    }

    private File handleFileResponse(Response response) {
        // For a failed status the method returns before the target file is opened, so nothing is
        // touched on disk.
        if (response == null || !response.isSuccessful()) {
            return null;
        }
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        long sum = 0;
        File file = null;
        try {
            file = new File(mFilePath);
            // FileOutputStream creates or truncates the target, so an existing file at mFilePath
            // is replaced even if the copy later fails.
            fos = new FileOutputStream(file);
            is = response.body().byteStream();
            // Held as a double so the division below is floating point. For example, 1024 of 4096
            // bytes gives 0.25, times 100, cast to 25.
            final double sumLength = response.body().contentLength();
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // A new final local is made for each chunk because the posted Runnable must
                // capture a value that does not change.
                final int mProgress = (int) ((sum / sumLength) * 100);
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onFileProgress(mProgress);
                        }
                    }
                });
            }
            fos.flush();
        } catch (Exception e) {
            // Any error discards the result; bytes already written stay at the path but no File is
            // reported.
            file = null;
            if (e.getMessage().contains("closed")) {
                isClosedByUser = true;
            }
        } finally {
            // Both streams are closed whether or not the copy succeeded; an error while closing is
            // only printed.
            try {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return file;
    }
}
