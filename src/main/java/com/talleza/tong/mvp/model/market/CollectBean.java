package com.talleza.tong.mvp.model.market;

import java.io.Serializable;

/**
 * 收藏的交易对（GET /v1/market/collect），baseCode-counterCode 即交易对，如 "TONG-USDT"。
 * 以 Serializable 的 ArrayList 放入 Intent 传给搜索、切换页面。
 */
public class CollectBean implements Serializable {
    private String baseCode;
    private String counterCode;

    public String getBaseCode() {
        return baseCode;
    }

    public String getCounterCode() {
        return counterCode;
    }
}
