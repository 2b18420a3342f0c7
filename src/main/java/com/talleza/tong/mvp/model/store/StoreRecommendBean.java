/*
 * Holds one goods entry for a list built with the BaseRecyclerViewAdapterHelper multi-type
 * adapter: ids, name, prices, images, shipping and shop flags, asset lists and an embedded
 * StoreBean. A second group of fields, line and grid heights, weight and the support and check
 * flags, has no counterpart in StoreRecommendNewBean and changes only through its own setters.
 * getItemType returns a fixed value, so the adapter sees one view type for all instances.
 */
package com.talleza.tong.mvp.model.store;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the spec beans, not Serializable, so it cannot go through Java serialization as is; the
 * StoreBean it embeds is not Serializable either.
 */
public class StoreRecommendBean implements MultiItemEntity {
    private int cat_id1;
    private int cat_id2;
    private int cat_id3;
    private int collect_id;
    /**
     * Freight and goods price are PriceBean objects, while market_price and shop_price are plain
     * text; the class keeps both forms without converting between them.
     */
    private PriceBean freight_fee;
    private String goods_id;
    /**
     * goods_invalid, is_free_shipping and is_own_shop are int flags that read 0 when unset; no
     * method here interprets them.
     */
    private int goods_invalid;
    private String goods_name;
    private PriceBean goods_price;
    private int is_free_shipping;
    private int is_own_shop;
    private String is_own_shop_msg;
    private String market_price;
    private String original_img;
    private String sales_sum;
    private String shop_price;
    private int store_id;
    /**
     * Declared as List, while asset_json below is an ArrayList whose setter accepts only an
     * ArrayList.
     */
    private List<String> goods_asset_lists;

    /**
     * These fields are set independently of the goods data above and read 0, null or false until
     * their setters run.
     */
    private int lineHeight ;
    private int gridHeight ;
    private StoreBean storeInfo ;
    private int weight ;
    private boolean showSupport ;
    private ArrayList<PriceBean> asset_json;
    public ArrayList<PriceBean> getAsset_json() {
        return asset_json;
    }

    public int getCat_id1() {
        return cat_id1;
    }

    public int getCat_id2() {
        return cat_id2;
    }

    public int getCat_id3() {
        return cat_id3;
    }

    public int getCollect_id() {
        return collect_id;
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

    public int getGoods_invalid() {
        return goods_invalid;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public PriceBean getGoods_price() {
        return goods_price;
    }

    public int getIs_free_shipping() {
        return is_free_shipping;
    }

    public int getIs_own_shop() {
        return is_own_shop;
    }

    public String getIs_own_shop_msg() {
        return is_own_shop_msg;
    }

    public String getMarket_price() {
        return market_price;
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

    public void setCat_id1(int cat_id1) {
        this.cat_id1 = cat_id1;
    }

    public void setCat_id2(int cat_id2) {
        this.cat_id2 = cat_id2;
    }

    public void setCat_id3(int cat_id3) {
        this.cat_id3 = cat_id3;
    }

    public void setCollect_id(int collect_id) {
        this.collect_id = collect_id;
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

    public void setGoods_invalid(int goods_invalid) {
        this.goods_invalid = goods_invalid;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_price(PriceBean goods_price) {
        this.goods_price = goods_price;
    }

    public void setIs_free_shipping(int is_free_shipping) {
        this.is_free_shipping = is_free_shipping;
    }

    public void setIs_own_shop(int is_own_shop) {
        this.is_own_shop = is_own_shop;
    }

    public void setIs_own_shop_msg(String is_own_shop_msg) {
        this.is_own_shop_msg = is_own_shop_msg;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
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

    public int getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
    }

    public int getGridHeight() {
        return gridHeight;
    }

    public void setGridHeight(int gridHeight) {
        this.gridHeight = gridHeight;
    }

    public StoreBean getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(StoreBean storeInfo) {
        this.storeInfo = storeInfo;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public int getItemType() {
        return 999;
    }

    public boolean isShowSupport() {
        return showSupport;
    }

    public void setShowSupport(boolean showSupport) {
        this.showSupport = showSupport;
    }

    /**
     * Declared after the methods but behaves like the other fields: starts false and changes only
     * through setCheckStatus.
     */
    private boolean checkStatus ;

    public boolean isCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(boolean checkStatus) {
        this.checkStatus = checkStatus;
    }
}
