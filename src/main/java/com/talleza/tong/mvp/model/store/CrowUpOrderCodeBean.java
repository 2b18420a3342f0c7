/*
 * Read-only view of an order with its check codes: a list of CheckCode entries, an OrderInfo with
 * order number, pay time and two AssetInfo records, and a list of GoodsInfo lines. Neither the
 * outer class nor its four nested classes has setters or custom constructors, so through ordinary
 * calls the private fields keep their defaults and can only be filled by means such as reflection.
 */
package com.talleza.tong.mvp.model.store;

import java.util.List;

public class CrowUpOrderCodeBean {

    private List<CheckCode> check_code;
    private OrderInfo order;
    private List<GoodsInfo> order_goods;

    public List<CheckCode> getCheck_code() {
        return check_code;
    }

    public OrderInfo getOrder() {
        return order;
    }

    public List<GoodsInfo> getOrder_goods() {
        return order_goods;
    }

    public static class AssetInfo {
        private String asset_code;
        /**
         * Pairs an asset code string with a double price; an unset price reads 0.0, the same as a
         * real zero.
         */
        private double price;

        public String getAsset_code() {
            return asset_code;
        }

        public double getPrice() {
            return price;
        }
    }

    public static class CheckCode {
        private String check_code;
        /**
         * A raw int; its text form arrives separately in check_status_note, and nothing here maps
         * one to the other.
         */
        private int check_status;
        private String check_status_note;
        private String check_time;

        public String getCheck_code() {
            return check_code;
        }

        public int getCheck_status() {
            return check_status;
        }

        public String getCheck_status_note() {
            return check_status_note;
        }

        public String getCheck_time() {
            return check_time;
        }
    }

    public static class OrderInfo {
        /**
         * good_price and pay_info share the AssetInfo shape, each pairing one asset code with one
         * amount.
         */
        private AssetInfo good_price;
        private String order_sn;
        private AssetInfo pay_info;
        private String pay_time;

        public AssetInfo getGood_price() {
            return good_price;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public AssetInfo getPay_info() {
            return pay_info;
        }

        public String getPay_time() {
            return pay_time;
        }
    }

    public static class GoodsInfo {
        private String goods_img;
        private String goods_name;
        private int goods_num;

        public String getGoods_img() {
            return goods_img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public int getGoods_num() {
            return goods_num;
        }
    }
}
