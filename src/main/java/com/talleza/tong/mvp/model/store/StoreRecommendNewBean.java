/*
 * Holds one goods entry with a subset of StoreRecommendBean's fields: ids, name, prices, image,
 * sales text, shop flag, asset lists and an embedded StoreBean. It has no adapter interface and
 * must be built with a store id, which stays changeable through setStore_id.
 */
package com.talleza.tong.mvp.model.store;

import java.util.ArrayList;
import java.util.List;

public class StoreRecommendNewBean {
    /**
     * Freight and goods price are PriceBean objects alongside shop_price as text; nothing links or
     * converts them.
     */
    private PriceBean freight_fee;
    private String goods_id;
    private String goods_name;
    private PriceBean goods_price;
    /**
     * Int flag reading 0 when unset, with its text form kept separately in is_own_shop_msg.
     */
    private int is_own_shop;
    private String is_own_shop_msg;
    private String original_img;
    private String sales_sum;
    private String shop_price;
    private int store_id;
    private List<String> goods_asset_lists;
    /**
     * An ArrayList, so setAsset_json rejects other List types at compile time, unlike
     * goods_asset_lists.
     */
    private ArrayList<PriceBean> asset_json;
    /**
     * Null until setStoreInfo is called; the store id inside it is separate from store_id and not
     * checked against it.
     */
    private StoreBean storeInfo ;

    /**
     * The only constructor, so Java adds no no-arg constructor; code that creates instances has to
     * pass a store id, while every other field starts null or 0.
     */
    public StoreRecommendNewBean(int store_id) {
        this.store_id = store_id;
    }

    public ArrayList<PriceBean> getAsset_json() {
        return asset_json;
    }

    public PriceBean getFreight_fee() {
        return freight_fee;
    }

    public List<String> getGoods_asset_lists() {
        return goods_asset_lists;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public PriceBean getGoods_price() {
        return goods_price;
    }

    public int getIs_own_shop() {
        return is_own_shop;
    }

    public String getIs_own_shop_msg() {
        return is_own_shop_msg;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public String getSales_sum() {
        return sales_sum;
    }

    public String getShop_price() {
        return shop_price;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setAsset_json(ArrayList<PriceBean> asset_json) {
        this.asset_json = asset_json;
    }

    public void setFreight_fee(PriceBean freight_fee) {
        this.freight_fee = freight_fee;
    }

    public void setGoods_asset_lists(List<String> goods_asset_lists) {
        this.goods_asset_lists = goods_asset_lists;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_price(PriceBean goods_price) {
        this.goods_price = goods_price;
    }

    public void setIs_own_shop(int is_own_shop) {
        this.is_own_shop = is_own_shop;
    }

    public void setIs_own_shop_msg(String is_own_shop_msg) {
        this.is_own_shop_msg = is_own_shop_msg;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public void setSales_sum(String sales_sum) {
        this.sales_sum = sales_sum;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public StoreBean getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(StoreBean storeInfo) {
        this.storeInfo = storeInfo;
    }
}
