/*
 * Lazily created singleton that owns the ApiService built by Retrofit. Construction sets up an
 * OkHttp client with 15-second timeouts and a Retrofit instance that parses JSON with Gson,
 * accepts RxJava2 return types and delivers callbacks on the main thread. setBASE_URL rebuilds the
 * whole service against a new address. An ApiService obtained earlier keeps the old address, so
 * callers should call getApiService() again after a switch.
 */
package com.android.jinmimi.http;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例，提供 ApiService
 */
public class RetrofitHttp {

    private static RetrofitHttp instance;

    private String BASE_URL = Constans.BASE_URL;
    private ApiService apiService;

    private RetrofitHttp() {
        createApiService();
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized RetrofitHttp getInstance() {
        if (instance == null) {
            instance = new RetrofitHttp();
        }
        return instance;
    }

    private void createApiService() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .callbackExecutor(new Executor() {//回调回到主线程
                    // Bound to the main looper, so enqueue callbacks such as the one in
                    // LZTInformationPresenter run on the UI thread and can touch views.
                    final Handler handler = new Handler(Looper.getMainLooper());

                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    public ApiService getApiService() {
        return apiService;
    }

    public String getBASE_URL() {
        return BASE_URL;
    }

    /**
     * 切换接口地址（发现页的调试入口）
     */
    public synchronized void setBASE_URL(String baseUrl) {
        BASE_URL = baseUrl;
        // Retrofit fixes its base URL when it is built, so the service must be rebuilt for the new
        // address to take effect.
        createApiService();
    }
}
