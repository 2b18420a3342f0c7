/*
 * Groups one period's flow records with outgoing and incoming totals, all exposed only through
 * getters.
 */
package com.talleza.walletlib.mvp.model;

import java.util.List;

/**
 * 资产流水账单：本期记录及支出、收入合计
 */
public class WalletBillLogsBean {

    private List<WalletLogsItemBean> item;
    /**
     * The totals are stored as given, not computed from item.
     */
    private String sum_out;
    private String sum_in;

    public List<WalletLogsItemBean> getItem() {
        return item;
    }

    public String getSum_out() {
        return sum_out;
    }

    public String getSum_in() {
        return sum_in;
    }
}
