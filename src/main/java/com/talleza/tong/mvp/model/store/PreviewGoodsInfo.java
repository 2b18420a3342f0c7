/*
 * Holds one goods line for an order preview: the id, name, image and spec names, plus freight,
 * price, quantity and total values, each behind a getter and setter that pass values through
 * unchanged.
 */
package com.talleza.tong.mvp.model.store;

import java.util.List;

public class PreviewGoodsInfo {
    private String asset_code;
    /**
     * Freight, price, goods_num and total are all strings. Nothing here derives total from price
     * and quantity, so total is only whatever was set, and any arithmetic needs parsing first.
     */
    private String freight;
    /**
     * goods_id is an int that defaults to 0, while goods_num is a string.
     */
    private int goods_id;
    private String goods_name;
    private String goods_num;
    private String original_img;
    private String price;
    /**
     * spec_name is a list that stays null until it is set.
     */
    private List<String> spec_name;
    private String total;

    public String getAsset_code() {
        return asset_code;
    }

    public String getFreight() {
        return freight;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public String getPrice() {
        return price;
    }

    public List<String> getSpec_name() {
        return spec_name;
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

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSpec_name(List<String> spec_name) {
        this.spec_name = spec_name;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
