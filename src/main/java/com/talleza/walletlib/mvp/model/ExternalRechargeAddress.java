/*
 * Read-only holder of one address; nothing here assigns it, so it stays null unless set by
 * reflection.
 */
package com.talleza.walletlib.mvp.model;

/**
 * 外部资产充值地址
 */
public class ExternalRechargeAddress {

    private String address;

    public String getAddress() {
        return address;
    }
}
