package com.talleza.tong.mvp.model.logins;

/**
 * Answer of a captcha check: the accepted sign (the app reads nothing of it).
 */
public class VerifyPointModel {

    private String sign;
}
