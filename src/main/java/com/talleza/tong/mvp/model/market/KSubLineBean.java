/*
 * Read-only carrier that pairs one KLineEntity with a long h_last value. Neither field has a
 * setter, so other code only reads them.
 */
package com.talleza.tong.mvp.model.market;

import com.github.fujianlian.klinechart.entity.KLineEntity;

/**
 * 正在形成的最新一根K线（GET /v2/market/trade-aggregations，typ=sub）；
 * h_last 为它之前那根已结束K线的时间。
 */
public class KSubLineBean {
    private long h_last;
    private KLineEntity data;

    public long getH_last() {
        return h_last;
    }

    public KLineEntity getData() {
        return data;
    }
}
