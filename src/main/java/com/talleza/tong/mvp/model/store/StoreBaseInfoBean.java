/*
 * Holds a store's profile: location names, address, contact fields, opening-hours text, a fan
 * value and several int flags and codes. Plain getters and setters carry each field; no value is
 * derived or checked.
 */
package com.talleza.tong.mvp.model.store;

public class StoreBaseInfoBean {
    private String city_name;
    private String district_name;
    /**
     * Kept as text, unlike the int fields, so callers that need a number must parse it themselves.
     */
    private String fans;
    /**
     * Int flag with a separate text form in is_own_shop_msg; the two are set independently and
     * nothing keeps them consistent.
     */
    private int is_own_shop;
    private String is_own_shop_msg;
    private String province_name;
    private String store_address;
    private String store_end_time;
    private int store_id;
    private String store_name;
    private String store_phone;
    private String store_qq;
    private int store_state;
    /**
     * store_time is an int while store_end_time and store_working_time are text; no conversion
     * between them happens here.
     */
    private int store_time;
    private String store_working_time;
    /**
     * Like the other int fields, reads 0 when never set, which cannot be told apart from a real 0.
     */
    private int user_is_collected;

    public String getCity_name() {
        return city_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getFans() {
        return fans;
    }

    public int getIs_own_shop() {
        return is_own_shop;
    }

    public String getIs_own_shop_msg() {
        return is_own_shop_msg;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getStore_address() {
        return store_address;
    }

    /**
     * Returns Object although the field and the setter use String, so callers must cast or call
     * toString; the value returned is the stored String or null.
     */
    public Object getStore_end_time() {
        return store_end_time;
    }

    public int getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_phone() {
        return store_phone;
    }

    public String getStore_qq() {
        return store_qq;
    }

    public int getStore_state() {
        return store_state;
    }

    public int getStore_time() {
        return store_time;
    }

    public String getStore_working_time() {
        return store_working_time;
    }

    public int getUser_is_collected() {
        return user_is_collected;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public void setIs_own_shop(int is_own_shop) {
        this.is_own_shop = is_own_shop;
    }

    public void setIs_own_shop_msg(String is_own_shop_msg) {
        this.is_own_shop_msg = is_own_shop_msg;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
    }

    public void setStore_end_time(String store_end_time) {
        this.store_end_time = store_end_time;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setStore_phone(String store_phone) {
        this.store_phone = store_phone;
    }

    public void setStore_qq(String store_qq) {
        this.store_qq = store_qq;
    }

    public void setStore_state(int store_state) {
        this.store_state = store_state;
    }

    public void setStore_time(int store_time) {
        this.store_time = store_time;
    }

    public void setStore_working_time(String store_working_time) {
        this.store_working_time = store_working_time;
    }

    public void setUser_is_collected(int user_is_collected) {
        this.user_is_collected = user_is_collected;
    }
}
