/*
 * Holds two text values, param and store_order_sn, with plain getters and setters; nothing here
 * parses, checks or links them.
 */
package com.talleza.tong.mvp.model.store;

public class SubmitOrderBean {
    private String param;
    private String store_order_sn;

    public String getParam() {
        return param;
    }

    public String getStore_order_sn() {
        return store_order_sn;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setStore_order_sn(String store_order_sn) {
        this.store_order_sn = store_order_sn;
    }
}
