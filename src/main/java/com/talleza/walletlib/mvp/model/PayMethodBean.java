/*
 * Read-only payment method with a type, display name, logo and an int status that reads as 0 when
 * absent; nothing here interprets the status values.
 */
package com.talleza.walletlib.mvp.model;

/**
 * 支付方式：type 为支付类型，status 为开通状态
 */
public class PayMethodBean {

    private String type;
    private String name;
    private String logo;
    private int status;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public int getStatus() {
        return status;
    }
}
