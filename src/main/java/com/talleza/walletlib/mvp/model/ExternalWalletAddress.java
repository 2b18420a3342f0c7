/*
 * Read-only saved withdrawal address with an id, address, remark and creation time; a missing id
 * reads as 0 and the strings as null.
 */
package com.talleza.walletlib.mvp.model;

/**
 * 用户保存的外部提现地址
 */
public class ExternalWalletAddress {

    private int id;
    private String address;
    private String remark;
    private String created;

    public int getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreated() {
        return created;
    }
}
