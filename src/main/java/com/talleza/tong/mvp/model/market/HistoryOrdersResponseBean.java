/*
 * One page of Trade records plus the cursor string for the next request; both are read-only.
 */
package com.talleza.tong.mvp.model.market;

import java.util.List;

/**
 * 账户历史成交的一页（GET /v1/market/account-trades），cursor_next 为下一页的 cursor。
 */
public class HistoryOrdersResponseBean {
    private List<Trade> trades;
    private String cursor_next;

    public List<Trade> getTrades() {
        return trades;
    }

    public String getCursor_next() {
        return cursor_next;
    }
}
