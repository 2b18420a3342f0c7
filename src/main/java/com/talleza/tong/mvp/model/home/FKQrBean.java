package com.talleza.tong.mvp.model.home;

/**
 * The receive-payment code (auth_code) shown as QR and bar code.
 */
public class FKQrBean {

    private String auth_code;

    public String getAuth_code() {
        return auth_code;
    }
}
