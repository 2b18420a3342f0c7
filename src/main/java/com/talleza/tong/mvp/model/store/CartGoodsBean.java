/*
 * Holds one cart line item: goods identity, prices, quantity, shipping, stock limits and payment
 * assets, plus two image URL lists and a checked flag. Most members are plain getters and setters.
 * getEval_detail never returns null, and getImageUrl and getUploadImageUrl create and keep an
 * empty list on their first call, so those three can be used without null checks.
 */
package com.talleza.tong.mvp.model.store;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable with no serialVersionUID, so adding or removing fields changes the default one and
 * stops older serialized items from reading back; PriceBean, held in goods_price and freight_fee,
 * must be serializable too whenever those fields are set.
 */
public class CartGoodsBean implements Serializable {

    /**
     * cart_id : 608
     * user_id : 0
     * goods_id : 01ec25df739848db8139b4b0e70700ed
     * goods_sn : aa000001
     * goods_name : 不顺丰只有包不配送
     * market_price : 310000.000
     * member_goods_price : 300000.000
     * goods_num : 1
     * spec_key :
     * spec_key_name : []
     * add_time : 1513758560
     * store_id : 147
     * start_service : 0
     * start_express_service : 0
     * start_goods : 0
     * eval_detail :
     * shipping_code : 1
     * shipping_name : 顺丰快递
     * rec_id : 185
     * pay_asset_type :
     * asset_json_arr : []
     * original_img : /public/upload/goods/thumb/2017/7-1//small_592d7775e7d8d.jpg
     * store_count : 5
     * goods_fee : 300000.0000
     * freight_fee :{"WPC":"5","YBC":"3","HC":"4"}
     * limit_num : 5
     */

    private int cart_id;
    private int user_id;
    private String goods_id;
    private String goods_sn;
    private String goods_name;
    /**
     * Prices and fees are Strings such as 310000.000, which keeps their decimal text exactly;
     * parse them before any arithmetic and handle null.
     */
    private String market_price;
    /**
     * goods_price is a PriceBean and is not in the sample, while member_goods_price holds a single
     * price String.
     */
    private PriceBean goods_price;
    private String member_goods_price;
    /**
     * goods_num is a long; nothing in this class checks it against store_count or limit_num, so
     * callers must enforce those bounds, for example rejecting 6 against a limit_num of 5.
     */
    private long goods_num;
    private String spec_key;
    private long add_time;
    private int store_id;
    private int start_service;
    private int start_express_service;
    private int start_goods;
    private String eval_detail;
    private String shipping_code;
    private String shipping_name;
    private String rec_id;
    private String pay_asset_type;
    private String select_asset;
    private String original_img;
    private int store_count;
    private String goods_fee;
    /**
     * freight_fee is a PriceBean; the sample gives it as one amount per asset code, three entries
     * for three assets.
     */
    private PriceBean freight_fee;
    private int limit_num;
    private List<String> asset_json_arr;
    /**
     * spec_key_name is declared as ArrayList rather than List, so its setter accepts only an
     * ArrayList; it is null until set.
     */
    private ArrayList<String> spec_key_name;
    /**
     * imageUrl, uploadImageUrl and checkStatus are not in the sample; the two lists are created
     * lazily by their getters.
     */
    private List<String> imageUrl;
    private List<String> uploadImageUrl;

    public long getAdd_time() {
        return add_time;
    }

    public List<String> getAsset_json_arr() {
        return asset_json_arr;
    }

    public int getCart_id() {
        return cart_id;
    }

    public String getEval_detail() {
        // TextUtils.isEmpty is true for null and for a zero-length string, so both come back as an
        // empty string while the field itself is left unchanged.
        if (TextUtils.isEmpty(eval_detail)){
            return "";
        }
        return eval_detail;
    }

    public PriceBean getFreight_fee() {
        return freight_fee;
    }

    public String getGoods_fee() {
        return goods_fee;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public long getGoods_num() {
        return goods_num;
    }

    public PriceBean getGoods_price() {
        return goods_price;
    }

    public String getGoods_sn() {
        return goods_sn;
    }

    public List<String> getImageUrl() {
        // The new list is stored in the field before it is returned, so the caller gets the same
        // list on every call and items it adds stay on this bean.
        if (imageUrl ==null){
            imageUrl = new ArrayList<>();
        }
        return imageUrl;
    }

    public int getLimit_num() {
        return limit_num;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getMember_goods_price() {
        return member_goods_price;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public String getPay_asset_type() {
        return pay_asset_type;
    }

    public String getRec_id() {
        return rec_id;
    }

    public String getSelect_asset() {
        return select_asset;
    }

    public String getShipping_code() {
        return shipping_code;
    }

    public String getShipping_name() {
        return shipping_name;
    }

    public String getSpec_key() {
        return spec_key;
    }

    public ArrayList<String> getSpec_key_name() {
        return spec_key_name;
    }

    public int getStart_express_service() { return start_express_service; }

    public int getStart_goods() {
        return start_goods;
    }

    public int getStart_service() { return start_service; }

    public int getStore_count() {
        return store_count;
    }

    public int getStore_id() {
        return store_id;
    }

    /**
     * Uses the same lazy creation as getImageUrl: the returned list is the field itself, so adding
     * to it changes this bean.
     */
    public List<String> getUploadImageUrl() {
        if (uploadImageUrl ==null){
            uploadImageUrl = new ArrayList<>();
        }
        return uploadImageUrl;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public void setAsset_json_arr(List<String> asset_json_arr) {
        this.asset_json_arr = asset_json_arr;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }

    /**
     * Stores the value as given, null included; only the getter turns null or empty into an empty
     * string.
     */
    public void setEval_detail(String eval_detail) {
        this.eval_detail = eval_detail;
    }

    public void setFreight_fee(PriceBean freight_fee) {
        this.freight_fee = freight_fee;
    }

    public void setGoods_fee(String goods_fee) {
        this.goods_fee = goods_fee;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_num(long goods_num) {
        this.goods_num = goods_num;
    }

    public void setGoods_price(PriceBean goods_price) {
        this.goods_price = goods_price;
    }

    public void setGoods_sn(String goods_sn) {
        this.goods_sn = goods_sn;
    }

    /**
     * Passing null is allowed; the next getImageUrl call replaces it with a new empty list.
     */
    public void setImageUrl(List<String> imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLimit_num(int limit_num) {
        this.limit_num = limit_num;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setMember_goods_price(String member_goods_price) {
        this.member_goods_price = member_goods_price;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public void setPay_asset_type(String pay_asset_type) {
        this.pay_asset_type = pay_asset_type;
    }

    public void setRec_id(String rec_id) {
        this.rec_id = rec_id;
    }

    public void setSelect_asset(String select_asset) {
        this.select_asset = select_asset;
    }

    public void setShipping_code(String shipping_code) {
        this.shipping_code = shipping_code;
    }

    public void setShipping_name(String shipping_name) {
        this.shipping_name = shipping_name;
    }

    public void setSpec_key(String spec_key) {
        this.spec_key = spec_key;
    }

    public void setSpec_key_name(ArrayList<String> spec_key_name) {
        this.spec_key_name = spec_key_name;
    }

    public void setStart_express_service(int start_express_service) {
        this.start_express_service = start_express_service;
    }

    public void setStart_goods(int start_goods) {
        this.start_goods = start_goods;
    }

    public void setStart_service(int start_service) {
        this.start_service = start_service;
    }

    public void setStore_count(int store_count) {
        this.store_count = store_count;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public void setUploadImageUrl(List<String> uploadImageUrl) {
        this.uploadImageUrl = uploadImageUrl;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * checkStatus is declared after the methods and reads false until setCheckStatus is called;
     * like the other fields, it is serialized with the item.
     */
    private boolean checkStatus;

    public boolean isCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(boolean checkStatus) {
        this.checkStatus = checkStatus;
    }
}
