/*
 * Parameter for a scanned mini-program: a route string and an untyped data payload, both
 * read-only.
 */
package com.talleza.walletlib.mvp.model;

/**
 * 小程序收到的扫码参数：route 为页面，data 为数据
 */
public class WeexScanParam {

    private String route;
    private Object data;

    public String getRoute() {
        return route;
    }

    public Object getData() {
        return data;
    }
}
