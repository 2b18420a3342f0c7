/*
 * Carries a price lookup result: a price string, a stock count, spec filters and a
 * string-to-string map, each exposed through a getter and setter that pass references through
 * unchanged.
 */
package com.talleza.tong.mvp.model.store;

import java.util.List;
import java.util.Map;

public class GoodsPriceBean {

    /**
     * Keys and values are both strings; reading from an unset map hits null, not an empty map.
     */
    private Map<String, String> asset_json;
    private String price;
    private int store_count;
    private List<SpecFilterBean> spec_filter;



    public Map<String, String> getAsset_json() {
        return asset_json;
    }

    public String getPrice() {
        return price;
    }

    public List<SpecFilterBean> getSpec_filter() {
        return spec_filter;
    }

    public int getStore_count() {
        return store_count;
    }

    public void setAsset_json(Map<String, String> asset_json) {
        this.asset_json = asset_json;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSpec_filter(List<SpecFilterBean> spec_filter) {
        this.spec_filter = spec_filter;
    }

    public void setStore_count(int store_count) {
        this.store_count = store_count;
    }

}
