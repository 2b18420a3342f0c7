/*
 * An OkHttp interceptor that adds Authorization and Accept-Language headers to every outgoing
 * request. It reads manager.config on each call, so later token or language changes apply without
 * rebuilding the client.
 */
package com.talleza.utilslibrary.retrofit;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Interceptor.Chain;
import okhttp3.Request;
import okhttp3.Response;

class HeaderInterceptor implements Interceptor {

    final RetrofitManager manager;

    HeaderInterceptor(RetrofitManager manager) {
        this.manager = manager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        // Only an exact "en" selects "en-US,en"; a null config, null language or any other value
        // gives "zh-CN,zh".
        String language = manager.config != null && "en".equals(manager.config.getLanguage()) ? "en-US,en" : "zh-CN,zh";
        String token = manager.config != null ? manager.config.getToken() : "";
        // header() replaces any existing header with the same name instead of adding a second one.
        Request request = original.newBuilder()
                .header("Authorization", "Bearer " + token)
                .header("Accept-Language", language)
                .method(original.method(), original.body())
                .build();
        return chain.proceed(request);
    }
}
