/*
 * Read-only per-asset deposit and withdrawal settings, all kept as strings. The fee and minimum
 * must be parsed before use; FormatUtils, for example, turns unparsable text into zero.
 */
package com.talleza.walletlib.mvp.model;

/**
 * 外部资产的充值/提现配置
 */
public class ExternalWalletConfig {

    private String asset_code;
    private String block_chain_name;
    private String withdrawal_fee;
    private String withdrawal_min;
    private String recharge_remark;
    private String withdrawal_remark;

    public String getAsset_code() {
        return asset_code;
    }

    public String getBlock_chain_name() {
        return block_chain_name;
    }

    public String getWithdrawal_fee() {
        return withdrawal_fee;
    }

    public String getWithdrawal_min() {
        return withdrawal_min;
    }

    public String getRecharge_remark() {
        return recharge_remark;
    }

    public String getWithdrawal_remark() {
        return withdrawal_remark;
    }
}
