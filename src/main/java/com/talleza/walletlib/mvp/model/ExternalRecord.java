/*
 * Read-only external deposit or withdrawal record. Every field is assigned only by reflection,
 * since there are no setters or constructors.
 */
package com.talleza.walletlib.mvp.model;

/**
 * 外部资产充值/提现记录；status 0、1 审核中，2 已到账，3、4 审核失败
 */
public class ExternalRecord {

    private String external_address;
    private String amount;
    private String asset_code;
    private String txid;
    private String created;
    /**
     * A primitive int, so a missing status reads as 0, a value the class comment lists as under
     * review.
     */
    private int status;

    public String getExternal_address() {
        return external_address;
    }

    public String getAmount() {
        return amount;
    }

    public String getAsset_code() {
        return asset_code;
    }

    public String getTxid() {
        return txid;
    }

    public String getCreated() {
        return created;
    }

    public int getStatus() {
        return status;
    }
}
