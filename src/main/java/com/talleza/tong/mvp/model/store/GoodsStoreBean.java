/*
 * Describes one store page: its id, name, logo, banner, grade name, two lists of slide image
 * strings and a list of goods entries. Each field has a plain getter and setter with no checks, so
 * list fields stay null until a setter runs, and the getters return the same list instances that
 * were set.
 */
package com.talleza.tong.mvp.model.store;

import java.util.List;

public class GoodsStoreBean {

    private List<StoreRecommendBean> goods_list;   //查询商品的列表Arr

    /**
     * Only the values 0 and 1 are described for this flag, but nothing here enforces them, so any
     * int can be stored.
     */
    private int is_own_shop; //是否有店铺0 没有1有
    /**
     * Two separate slide lists are kept, and setting one leaves the other untouched.
     */
    private List<String> mb_slide;          //手机背景图片轮播
    private String sg_name;       //店铺等级
    private String store_banner;  //店铺背景封面
    /**
     * The int id defaults to 0 before it is set.
     */
    private int store_id;        //店铺ID
    private String store_logo;    //店铺logo
    private String store_name;    //店铺名称
    private List<String> store_slide;    //店铺页面轮播

    public List<StoreRecommendBean> getGoods_list() {
        return goods_list;
    }

    public int getIs_own_shop() {
        return is_own_shop;
    }

    public List<String> getMb_slide() {
        return mb_slide;
    }

    public String getSg_name() {
        return sg_name;
    }

    public String getStore_banner() {
        return store_banner;
    }

    public int getStore_id() {
        return store_id;
    }

    public String getStore_logo() {
        return store_logo;
    }

    public String getStore_name() {
        return store_name;
    }

    public List<String> getStore_slide() {
        return store_slide;
    }

    public void setGoods_list(List<StoreRecommendBean> goods_list) {
        this.goods_list = goods_list;
    }

    public void setIs_own_shop(int is_own_shop) {
        this.is_own_shop = is_own_shop;
    }

    public void setMb_slide(List<String> mb_slide) {
        this.mb_slide = mb_slide;
    }

    public void setSg_name(String sg_name) {
        this.sg_name = sg_name;
    }

    public void setStore_banner(String store_banner) {
        this.store_banner = store_banner;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public void setStore_logo(String store_logo) {
        this.store_logo = store_logo;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setStore_slide(List<String> store_slide) {
        this.store_slide = store_slide;
    }
}
