package com.talleza.tong.mvp.model.store;

import java.io.Serializable;

/**
 * A price in one asset: the amount and the asset's unit. Serializable because the beans that
 * carry it (CartGoodsBean, GoodsDetailBean) travel in Intents.
 */
public class PriceBean implements Serializable {
    private String price;
    private String unit;

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }
}
