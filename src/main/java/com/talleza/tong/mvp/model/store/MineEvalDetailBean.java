/*
 * Holds one of the user's own evaluation entries: the goods it concerns, the comment text and
 * images, price and amount fields, and spec names. Every field is read and written through a
 * matching getter and setter that store and return references unchanged, and MyEvalListBean holds
 * a list of these.
 */
package com.talleza.tong.mvp.model.store;

import java.util.List;

public class MineEvalDetailBean {

    private String add_time;
    private String asset_code;
    private String content;
    private String goods_id;
    private String goods_name;
    /**
     * The price is a nested PriceBean object rather than a string, unlike order_amount and
     * shipping_amount, which are text that callers must parse before doing arithmetic.
     */
    private PriceBean goods_price;
    /**
     * The single img string sits beside the img_arr list; the two are independent fields, and
     * setting one does not fill the other.
     */
    private String img;
    private List<String> img_arr;
    private String key_name;
    private String order_amount;
    private String original_img;
    private String shipping_amount;
    /**
     * Spec names arrive as a list of strings, while key_name is a single string; the list is null
     * until setSpec_key_name runs.
     */
    private List<String> spec_key_name;

    public String getAdd_time() {
        return add_time;
    }

    public String getAsset_code() {
        return asset_code;
    }

    public String getContent() {
        return content;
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

    public String getImg() {
        return img;
    }

    public List<String> getImg_arr() {
        return img_arr;
    }

    public String getKey_name() {
        return key_name;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public String getShipping_amount() {
        return shipping_amount;
    }

    public List<String> getSpec_key_name() {
        return spec_key_name;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setAsset_code(String asset_code) {
        this.asset_code = asset_code;
    }

    public void setContent(String content) {
        this.content = content;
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

    public void setImg(String img) {
        this.img = img;
    }

    public void setImg_arr(List<String> img_arr) {
        this.img_arr = img_arr;
    }

    public void setKey_name(String key_name) {
        this.key_name = key_name;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public void setShipping_amount(String shipping_amount) {
        this.shipping_amount = shipping_amount;
    }

    public void setSpec_key_name(List<String> spec_key_name) {
        this.spec_key_name = spec_key_name;
    }
}
