/*
 * Holds one goods-detail result as plain fields: the goods record, its attribute list, the latest
 * comment, spec filters, the owning store and two title strings, each read and written through a
 * matching getter and setter. Getters hand back the stored reference itself, so changes made to a
 * returned list are seen by every later reader of the bean.
 */
package com.talleza.tong.mvp.model.store;

import java.util.ArrayList;

public class GoodsInfoBean {
    private GoodsDetailBean goods;
    /**
     * Declared as ArrayList rather than List, so the setter here only accepts that concrete class.
     */
    private ArrayList<GoodsAttrBean> goods_attr_list;
    /**
     * The comment count is kept as text, so callers that need a number must parse it; it stays
     * null until set.
     */
    private String goods_comment_count;
    /**
     * Int flag fields default to 0 when never set, so a 0 read back cannot be told apart from an
     * absent value.
     */
    private int is_anchor_goods  ;
    private EvalDetailBean last_goods_comment;
    private ArrayList<SpecFilterBean> spec_filter ;
    private StoreBean store;
    private String two_attr_title;
    private String two_spec_title;
    private int user_goods_collect_status;

    public GoodsDetailBean getGoods() {
        return goods;
    }

    public ArrayList<GoodsAttrBean> getGoods_attr_list() {
        return goods_attr_list;
    }

    public String getGoods_comment_count() {
        return goods_comment_count;
    }

    public int getIs_anchor_goods() {
        return is_anchor_goods;
    }

    public EvalDetailBean getLast_goods_comment() {
        return last_goods_comment;
    }

    public ArrayList<SpecFilterBean> getSpec_filter() {
        return spec_filter;
    }

    public StoreBean getStore() {
        return store;
    }

    public String getTwo_attr_title() {
        return two_attr_title;
    }

    public String getTwo_spec_title() {
        return two_spec_title;
    }

    public int getUser_goods_collect_status() {
        return user_goods_collect_status;
    }

    public void setGoods(GoodsDetailBean goods) {
        this.goods = goods;
    }

    public void setGoods_attr_list(ArrayList<GoodsAttrBean> goods_attr_list) {
        this.goods_attr_list = goods_attr_list;
    }

    public void setGoods_comment_count(String goods_comment_count) {
        this.goods_comment_count = goods_comment_count;
    }

    public void setIs_anchor_goods(int is_anchor_goods) {
        this.is_anchor_goods = is_anchor_goods;
    }

    public void setLast_goods_comment(EvalDetailBean last_goods_comment) {
        this.last_goods_comment = last_goods_comment;
    }

    public void setSpec_filter(ArrayList<SpecFilterBean> spec_filter) {
        this.spec_filter = spec_filter;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public void setTwo_attr_title(String two_attr_title) {
        this.two_attr_title = two_attr_title;
    }

    public void setTwo_spec_title(String two_spec_title) {
        this.two_spec_title = two_spec_title;
    }

    public void setUser_goods_collect_status(int user_goods_collect_status) {
        this.user_goods_collect_status = user_goods_collect_status;
    }
}
