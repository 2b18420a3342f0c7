/*
 * Holds an asset code with freight, goods and total values, all as text, through plain getters and
 * setters. It differs from TotalPriceBean by the asset_code field and a separate goods value;
 * nothing here checks that total equals goods plus freight, so "10" and "2" may sit beside any
 * total.
 */
package com.talleza.tong.mvp.model.store;

public class TotalPriceBean2 {
    private String asset_code;
    private String freight;
    private String goods;
    private String total;


    public String getAsset_code() {
        return asset_code;
    }

    public String getFreight() {
        return freight;
    }

    public String getGoods() {
        return goods;
    }

    public String getTotal() {
        return total;
    }

    public void setAsset_code(String asset_code) {
        this.asset_code = asset_code;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
