/*
 * Read-only latest ledger summary: sequence number, transaction and operation counts, and the
 * close time kept as a string, which FormatUtils.formatDate can render. Missing numbers read as 0.
 */
package com.talleza.walletlib.mvp.model;

/**
 * 钱包浏览器：最新账本
 */
public class TopLedgerData {

    private long sequence;
    private int transaction_count;
    private int operation_count;
    private String closed_at;

    public long getSequence() {
        return sequence;
    }

    public int getTransaction_count() {
        return transaction_count;
    }

    public int getOperation_count() {
        return operation_count;
    }

    public String getClosed_at() {
        return closed_at;
    }
}
