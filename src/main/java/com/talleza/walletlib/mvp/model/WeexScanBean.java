/*
 * Scan result holding a mini-program id and an untyped param object to hand to it.
 */
package com.talleza.walletlib.mvp.model;

/**
 * 扫码打开小程序：id 为小程序 id，param 为交给小程序的参数
 */
public class WeexScanBean {

    private int id;
    private Object param;

    public int getId() {
        return id;
    }

    public Object getParam() {
        return param;
    }
}
