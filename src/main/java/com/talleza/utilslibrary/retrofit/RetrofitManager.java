/*
 * A process-wide singleton that builds and caches one Retrofit instance per base URL. Each one
 * gets its own OkHttpClient with 20-second timeouts, certificate setup for https hosts, and a
 * HeaderInterceptor that reads the shared config field at request time. setConfig must be called
 * before setToken or setLanguage.
 */
package com.talleza.utilslibrary.retrofit;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object.
     */
    private volatile static RetrofitManager instance;
    private Context context;
    private Map<String, Retrofit> clients;
    RequestConfig config;

    private RetrofitManager(Context application) {
        clients = new HashMap<>();
        // Keeps only the application context, so the singleton does not hold on to an Activity.
        this.context = application.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; contexts passed later are ignored.
     */
    public static RetrofitManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager(context);
                }
            }
        }
        return instance;
    }

    private OkHttpClient createClient(String url) {
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        okBuilder.connectTimeout(20, TimeUnit.SECONDS);
        okBuilder.readTimeout(20, TimeUnit.SECONDS);
        okBuilder.writeTimeout(20, TimeUnit.SECONDS);
        if (url.startsWith("https")) {
            SslSocketHelper.applyCertificate(context, okBuilder);
        }
        // The interceptor holds this manager rather than a copy of config, so token updates reach
        // clients that are already cached.
        okBuilder.addInterceptor(new HeaderInterceptor(this));
        return okBuilder.build();
    }

    public Retrofit getRetrofit(String host) {
        if (clients.containsKey(host)) {
            return clients.get(host);
        } else {
            OkHttpClient client = createClient(host);
            // Retrofit rejects a base URL whose path does not end in "/". Because put happens
            // after build, a failed build caches nothing.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(host)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build();
            clients.put(host, retrofit);
            return retrofit;
        }
    }


    public void setConfig(RequestConfig config) {
        this.config = config;
    }

    public void setToken(String token) {
        // Dereferences config directly, so setConfig must have been called first.
        config.setToken(token);
    }

    public void setLanguage(String language) {
        config.setLanguage(language);
    }

}
