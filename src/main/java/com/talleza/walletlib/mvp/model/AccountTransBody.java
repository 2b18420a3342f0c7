/*
 * Request body for a transfer between accounts, filled only through setters. There are no getters,
 * so its values can only be read by reflection, for example by a JSON serializer using the
 * snake_case field names.
 */
package com.talleza.walletlib.mvp.model;

/**
 * 账户间划转请求参数
 */
public class AccountTransBody {

    /**
     * A primitive double, so an unset amount is 0 rather than null.
     */
    private double amount;
    private String asset_code;
    private String asset_issuer;
    private String comment;
    private String from_seed;
    private String transfer_type;

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAsset_code(String asset_code) {
        this.asset_code = asset_code;
    }

    public void setAsset_issuer(String asset_issuer) {
        this.asset_issuer = asset_issuer;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setFrom_seed(String from_seed) {
        this.from_seed = from_seed;
    }

    public void setTransfer_type(String transfer_type) {
        this.transfer_type = transfer_type;
    }
}
