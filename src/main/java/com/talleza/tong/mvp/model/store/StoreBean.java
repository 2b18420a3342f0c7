/*
 * Holds a store summary: name, logo, contact, fans, collect value and three credit values, all as
 * text except the int store id. StoreRecommendBean and StoreRecommendNewBean each embed one as
 * storeInfo.
 */
package com.talleza.tong.mvp.model.store;

public class StoreBean{
    private String fans;
    /**
     * Kept as text like fans; no counting or parsing happens here.
     */
    private String store_collect;
    /**
     * The three credit fields are text; nothing here parses or range-checks them, so "4.8" and ""
     * are both kept exactly as given.
     */
    private String store_deliverycredit;
    private String store_desccredit;
    /**
     * The only int field, reading 0 when never set.
     */
    private int store_id;
    private String store_logo;
    private String store_name;
    private String store_qq;
    private String store_servicecredit;

    public String getFans() {
        return fans;
    }

    public String getStore_collect() {
        return store_collect;
    }

    public String getStore_deliverycredit() {
        return store_deliverycredit;
    }

    public String getStore_desccredit() {
        return store_desccredit;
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

    public String getStore_qq() {
        return store_qq;
    }

    public String getStore_servicecredit() {
        return store_servicecredit;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public void setStore_collect(String store_collect) {
        this.store_collect = store_collect;
    }

    public void setStore_deliverycredit(String store_deliverycredit) {
        this.store_deliverycredit = store_deliverycredit;
    }

    public void setStore_desccredit(String store_desccredit) {
        this.store_desccredit = store_desccredit;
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

    public void setStore_qq(String store_qq) {
        this.store_qq = store_qq;
    }

    public void setStore_servicecredit(String store_servicecredit) {
        this.store_servicecredit = store_servicecredit;
    }
}
