/*
 * One asset flow record exposed only through getters: type is an int code, while amount and
 * created stay as text.
 */
package com.talleza.walletlib.mvp.model;

/**
 * 资产流水的一条记录
 */
public class WalletLogsItemBean {

    private int type;
    private String action_name;
    private String asset_code;
    /**
     * Kept as a string, so no numeric conversion happens here.
     */
    private String amount;
    private String created;

    public int getType() {
        return type;
    }

    public String getAction_name() {
        return action_name;
    }

    public String getAsset_code() {
        return asset_code;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreated() {
        return created;
    }
}
