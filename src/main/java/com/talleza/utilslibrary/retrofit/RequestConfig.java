/*
 * Mutable holder for the language and token that HeaderInterceptor reads per request; each setter
 * returns this so calls can be chained.
 */
package com.talleza.utilslibrary.retrofit;

public class RequestConfig {

    private String language;
    private String token;

    public RequestConfig setLanguage(String language) {
        this.language = language;
        return this;
    }

    public String getLanguage() {
        return language;
    }

    public RequestConfig setToken(String token) {
        this.token = token;
        return this;
    }

    public String getToken() {
        return token;
    }
}
