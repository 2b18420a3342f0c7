/*
 * Read-only merchant payment result holding only the payment time, as unparsed text.
 */
package com.talleza.walletlib.mvp.model;

/**
 * 商户付款结果
 */
public class MerchantPayBean {

    private String pay_time;

    public String getPay_time() {
        return pay_time;
    }
}
