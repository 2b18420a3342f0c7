/*
 * One page of external records; getItems returns the list itself, or null when it was never set.
 */
package com.talleza.walletlib.mvp.model;

import java.util.List;

/**
 * 外部资产充值/提现记录的一页
 */
public class ExternalRecordsResponse {

    private List<ExternalRecord> items;

    public List<ExternalRecord> getItems() {
        return items;
    }
}
