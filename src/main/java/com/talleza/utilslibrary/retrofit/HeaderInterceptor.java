package com.talleza.utilslibrary.retrofit;

import java.io.IOException;

import okhttp3.al;
import okhttp3.am;
import okhttp3.aw;
import okhttp3.bc;

class HeaderInterceptor implements al {

    final RetrofitManager manager;

    HeaderInterceptor(RetrofitManager manager) {
        this.manager = manager;
    }

    @Override
    public bc intercept(am chain) throws IOException {
        aw original = chain.a();
        // Only the language "en" selects English. Anything else, including no config at all, sends
        // "zh-CN,zh".
        String language = manager.config != null && "en".equals(manager.config.getLanguage()) ? "en-US,en" : "zh-CN,zh";
        // Without a config the token is empty, but the Authorization header is still added.
        String token = manager.config != null ? manager.config.getToken() : "";
        aw request = original.f()
                .a("Authorization", "Bearer " + token)
                .a("Accept-Language", language)
                .a(original.b(), original.d())
                .b();
        return chain.a(request);
    }
}
