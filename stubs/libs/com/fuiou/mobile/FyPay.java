// Stand-in for the fuiou payment SDK (com.fuiou.mobile), which no registry here serves:
// no payment service is reached, so pay() answers UNPAID through onPayBackMessage
// ("<RESPONSECODE>5185</RESPONSECODE><RESPONSEMSG>支付未完成</RESPONSEMSG>").
// For tests only, setTestPaid(true) makes pay() act as a completed payment: it first tells the
// merchant's back URL (MchantMsgBean.getBackUrl()) with an HTTP POST form
// orderId=<orderId>&amt=<amt>&responseCode=0000, as the payment service would, and then answers
// "<RESPONSECODE>0000</RESPONSECODE><RESPONSEMSG>支付成功</RESPONSEMSG>". If the back URL cannot be
// told (no answer, or not HTTP 2xx), pay() throws IllegalStateException.
package com.fuiou.mobile;

import android.content.Context;

import com.fuiou.mobile.bean.MchantMsgBean;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class FyPay {

    private static volatile boolean testPaid;

    /** Test or production payment service: nothing is reached here, so it changes nothing. */
    public static void setDev(boolean isDev) {
    }

    /** Nothing to set up: no payment service is reached. */
    public static void init(Context context) {
    }

    /** For tests only: true makes pay() act as a completed payment (see the top of this file). */
    public static void setTestPaid(boolean paid) {
        testPaid = paid;
    }

    public static void pay(Context context, MchantMsgBean bean, FyPayCallBack callBack) {
        if (!testPaid) {
            callBack.onPayBackMessage("<RESPONSECODE>5185</RESPONSECODE><RESPONSEMSG>支付未完成</RESPONSEMSG>");
            return;
        }
        notifyBackUrl(bean);
        callBack.onPayBackMessage("<RESPONSECODE>0000</RESPONSECODE><RESPONSEMSG>支付成功</RESPONSEMSG>");
    }

    // posts on its own thread (the caller is the main thread) and waits for the answer
    private static void notifyBackUrl(final MchantMsgBean bean) {
        final String[] failure = new String[1];
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String form = "orderId=" + URLEncoder.encode(bean.getOrderId(), "UTF-8")
                            + "&amt=" + URLEncoder.encode(bean.getAmt(), "UTF-8")
                            + "&responseCode=0000";
                    HttpURLConnection conn = (HttpURLConnection) new URL(bean.getBackUrl()).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    OutputStream out = conn.getOutputStream();
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                    out.close();
                    int code = conn.getResponseCode();
                    conn.disconnect();
                    if (code / 100 != 2) {
                        failure[0] = "HTTP " + code;
                    }
                } catch (IOException | RuntimeException e) {
                    failure[0] = e.toString();
                }
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            failure[0] = e.toString();
        }
        if (failure[0] != null) {
            throw new IllegalStateException("fuiou stand-in could not notify back URL " + bean.getBackUrl() + ": " + failure[0]);
        }
    }
}
