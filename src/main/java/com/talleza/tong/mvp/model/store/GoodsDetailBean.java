/*
 * Holds the goods part of a detail as getter-only data. Prices are PriceBean pairs of amount and
 * unit, so goods_price and freight_fee each name their own asset, while market_price is a plain
 * string. Because the class is Serializable, every field must serialize as well: the strings,
 * ints, ArrayList fields and PriceBean do, and images, declared only as List, serializes only when
 * the list object behind it is serializable.
 */
package com.talleza.tong.mvp.model.store;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The goods part of a goods detail. Serializable because a goods share to a chat carries it in
 * an Intent, so PriceBean is serializable too.
 */
public class GoodsDetailBean implements Serializable {
    private String goods_id;
    private int store_id;
    private String goods_name;
    private String original_img;
    private List<String> images;
    private String goods_content;
    private PriceBean goods_price;
    private String market_price;
    /**
     * Declared as ArrayList rather than List, a concrete type that serializes, and holding
     * PriceBean items, which are Serializable too.
     */
    private ArrayList<PriceBean> asset_json;
    /**
     * Also an ArrayList, here of plain asset strings rather than price pairs.
     */
    private ArrayList<String> goods_asset_lists;
    private PriceBean freight_fee;
    private int is_free_shipping;
    private String sales_sum;
    private String month_sale_num;
    private String warehouse_address;
    private int store_count;
    private int limit_num;

    public String getGoods_id() {
        return goods_id;
    }

    public int getStore_id() {
        return store_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public List<String> getImages() {
        return images;
    }

    public String getGoods_content() {
        return goods_content;
    }

    public PriceBean getGoods_price() {
        return goods_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public ArrayList<PriceBean> getAsset_json() {
        return asset_json;
    }

    public ArrayList<String> getGoods_asset_lists() {
        return goods_asset_lists;
    }

    public PriceBean getFreight_fee() {
        return freight_fee;
    }

    public int getIs_free_shipping() {
        return is_free_shipping;
    }

    public String getSales_sum() {
        return sales_sum;
    }

    public String getMonth_sale_num() {
        return month_sale_num;
    }

    public String getWarehouse_address() {
        return warehouse_address;
    }

    public int getStore_count() {
        return store_count;
    }

    public int getLimit_num() {
        return limit_num;
    }
}
