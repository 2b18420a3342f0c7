/*
 * Read-only node list entry with a name and two ledger numbers; unlike NodeBaseInfo, its fields
 * use camelCase names.
 */
package com.talleza.walletlib.mvp.model;

/**
 * 钱包浏览器：节点列表项
 */
public class NodeListInfo {

    private String name;
    private long historyLedger;
    private long coreLedger;

    public String getName() {
        return name;
    }

    public long getHistoryLedger() {
        return historyLedger;
    }

    public long getCoreLedger() {
        return coreLedger;
    }
}
