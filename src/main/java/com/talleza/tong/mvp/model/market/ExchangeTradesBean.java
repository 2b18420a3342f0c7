/*
 * Wraps the list of Trade records in a single read-only field.
 */
package com.talleza.tong.mvp.model.market;

import java.util.List;

/**
 * 交易对的最新成交（GET /v1/market/trades）
 */
public class ExchangeTradesBean {
    private List<Trade> trades;

    public List<Trade> getTrades() {
        return trades;
    }
}
