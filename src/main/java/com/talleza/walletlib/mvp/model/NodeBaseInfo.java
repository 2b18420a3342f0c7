/*
 * Read-only node summary. The ledger numbers are long and protocol_version is int, so missing
 * values read as 0; the coin total, fee pool, core version and close time stay strings for display
 * formatting.
 */
package com.talleza.walletlib.mvp.model;

/**
 * 钱包浏览器：节点基本信息
 */
public class NodeBaseInfo {

    private String total_coins;
    private long history_ledger;
    private long latest_ledger;
    private String core_version;
    private int protocol_version;
    private String fee_pool;
    private String close_at;

    public String getTotal_coins() {
        return total_coins;
    }

    public long getHistory_ledger() {
        return history_ledger;
    }

    public long getLatest_ledger() {
        return latest_ledger;
    }

    public String getCore_version() {
        return core_version;
    }

    public int getProtocol_version() {
        return protocol_version;
    }

    public String getFee_pool() {
        return fee_pool;
    }

    public String getClose_at() {
        return close_at;
    }
}
