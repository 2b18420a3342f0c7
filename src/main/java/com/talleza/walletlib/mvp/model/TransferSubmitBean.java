/*
 * Immutable request body for a paid wallet activation transfer, with all eight fields set once by
 * the constructor and no getters. amount is a primitive double, and every string is stored as
 * passed, null included.
 */
package com.talleza.walletlib.mvp.model;

/**
 * 付费激活钱包的转账参数
 */
public class TransferSubmitBean {

    private double amount;
    private String asset_code;
    private String asset_issuer;
    private String from_address;
    private String from_seed;
    private String to_address;
    private String memo;
    private String remark;

    public TransferSubmitBean(double amount, String asset_code, String asset_issuer, String from_address, String from_seed,
                              String to_address, String memo, String remark) {
        this.amount = amount;
        this.asset_code = asset_code;
        this.asset_issuer = asset_issuer;
        this.from_address = from_address;
        this.from_seed = from_seed;
        this.to_address = to_address;
        this.memo = memo;
        this.remark = remark;
    }
}
