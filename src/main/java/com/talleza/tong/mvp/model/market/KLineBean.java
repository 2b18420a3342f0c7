/*
 * A count plus a list of KLineEntity candles from the chart library, both read-only; getData
 * returns the list itself, so reordering it changes this object.
 */
package com.talleza.tong.mvp.model.market;

import com.github.fujianlian.klinechart.entity.KLineEntity;

import java.util.ArrayList;

/**
 * K线数据（GET /v2/market/trade-aggregations，typ=req），data 由新到旧；total 小于 200 表示没有更早的数据。
 */
public class KLineBean {
    private int total;
    private ArrayList<KLineEntity> data;

    public int getTotal() {
        return total;
    }

    public ArrayList<KLineEntity> getData() {
        return data;
    }
}
