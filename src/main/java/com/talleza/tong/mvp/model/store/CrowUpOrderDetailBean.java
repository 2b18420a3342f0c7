/*
 * Read-only order detail tree: scalar order fields, one AddressBean, one StoreBean and a list of
 * GoodsInfo entries, all reached through getters with no setters. Status and type codes are ints
 * while every time value is a String. Any date parsing, or a countdown built from left_pay_time,
 * therefore has to happen in the caller.
 */
package com.talleza.tong.mvp.model.store;

import java.util.List;

/**
 * Advance-sale order detail. The address and store parts have the shape of AddressBean and
 * StoreBean; goods_info lists the ordered goods with the amount paid.
 */
public class CrowUpOrderDetailBean {
    private String order_sn;
    private int order_type;
    /**
     * Status codes are not interpreted anywhere in this class. order_status_note is the separate
     * text field stored next to them.
     */
    private int order_status;
    private String order_status_note;
    private int pay_status;
    private String left_pay_time;
    private String add_time;
    private String pay_time;
    private String shipping_time;
    private String complete_time;
    private AddressBean address;
    private StoreBean store;
    private List<GoodsInfo> goods_info;

    public String getOrder_sn() {
        return order_sn;
    }

    public int getOrder_type() {
        return order_type;
    }

    public int getOrder_status() {
        return order_status;
    }

    public String getOrder_status_note() {
        return order_status_note;
    }

    public int getPay_status() {
        return pay_status;
    }

    public String getLeft_pay_time() {
        return left_pay_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getShipping_time() {
        return shipping_time;
    }

    public String getComplete_time() {
        return complete_time;
    }

    public AddressBean getAddress() {
        return address;
    }

    public StoreBean getStore() {
        return store;
    }

    public List<GoodsInfo> getGoods_info() {
        return goods_info;
    }

    /**
     * Static nested class, so each goods entry exists without a reference to an enclosing order
     * object.
     */
    public static class GoodsInfo {
        private String goods_img;
        private String goods_name;
        private int goods_num;
        /**
         * amount is kept as a String, so a total over goods_info needs each value parsed first.
         * goods_num is already an int.
         */
        private String amount;
        private String pay_asset_type;

        public String getGoods_img() {
            return goods_img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public String getAmount() {
            return amount;
        }

        public String getPay_asset_type() {
            return pay_asset_type;
        }
    }
}
