/*
 * Holds a trade's partner id, subject, merchant name, trade number and a list of TotalAmountBean
 * entries. Plain getters and setters only; the list is stored and returned as given, not copied.
 */
package com.talleza.tong.mvp.model.shopstore;

import java.util.List;

public class TradeNoData {

    /**
     * subject : 商品名称:一頭豬
     * trade_no : 1739961669695680680
     * total_amount : [{"amount":"0.01","asset_img":"","asset_code":"ETH"},{"amount":"82","asset_img":"","asset_code":"WEC"},{"amount":"0.13","asset_img":"","asset_code":"TRC"},{"amount":"1.35","asset_img":"","asset_code":"CPC"},{"amount":"3","asset_img":"","asset_code":"BLN"}]
     */

    private String partner_id;
    private String subject;
    private String merchant_name;
    private String trade_no;
    /**
     * In the sample one trade lists five entries, each with a different asset_code, so a single
     * trade carries one amount per asset; the list is null until set.
     */
    private List<TotalAmountBean> total_amount;

    public String getMerchant_name() {
        return merchant_name;
    }

    public String getPartner_id() {
        return partner_id;
    }

    public String getSubject() {
        return subject;
    }

    public List<TotalAmountBean> getTotal_amount() {
        return total_amount;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public void setPartner_id(String partner_id) {
        this.partner_id = partner_id;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTotal_amount(List<TotalAmountBean> total_amount) {
        this.total_amount = total_amount;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    /**
     * Static nested class for one entry of total_amount: an amount, an asset image and an asset
     * code.
     */
    public static class TotalAmountBean {

        /**
         * amount : 0.01
         * asset_img :
         * asset_code : ETH
         */

        private String amount;
        private String asset_img;
        private String asset_code;

        /**
         * amount is a String such as 0.01, so its decimal text is kept exactly; callers must parse
         * it before any arithmetic and handle null.
         */
        public String getAmount() {
            return amount;
        }

        public String getAsset_code() {
            return asset_code;
        }

        public String getAsset_img() {
            return asset_img;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAsset_code(String asset_code) {
            this.asset_code = asset_code;
        }

        public void setAsset_img(String asset_img) {
            this.asset_img = asset_img;
        }
    }
}
