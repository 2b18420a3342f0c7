/*
 * Holds two strings, pay_url and total_amount, each null until its setter runs. The amount stays
 * text, so callers parse it before any arithmetic.
 */
package com.talleza.tong.mvp.model.store;

public class PreviewSubmitOrderBean {

    private String pay_url;
    private String total_amount;

    public String getPay_url() {
        return pay_url;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setPay_url(String pay_url) {
        this.pay_url = pay_url;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }
}
