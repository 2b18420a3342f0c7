package com.talleza.tong.mvp.model.home;

/**
 * Answer of POST /v2/user-payment-code/confirm; the pay screen only needs it to arrive.
 */
public class QrPayResultBean {
}
