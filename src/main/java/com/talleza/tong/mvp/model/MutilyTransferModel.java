/*
 * Serializable holder for from_address, from_seed, to_address and comment, plus a pay_list of
 * PayListBean entries that each carry an amount, an asset_code and an asset_issuer. Both the outer
 * class and its entries have only getters and setters, so nothing here sums amounts or checks the
 * list.
 */
package com.talleza.tong.mvp.model;

import java.io.Serializable;
import java.util.List;

public class MutilyTransferModel implements Serializable {

    /**
     * from_address :
     * from_seed :
     * to_address :
     * pay_list : [{"amount":0,"asset_code":"","asset_issuer":""}]
     * comment :
     */

    private String from_address;
    private String from_seed;
    private String to_address;
    private String comment;
    /**
     * Starts null. The setter keeps the given list reference and the getter returns that same
     * reference, so changes a caller makes to the list show up here.
     */
    private List<PayListBean> pay_list;

    public String getComment() {
        return comment;
    }

    public String getFrom_address() {
        return from_address;
    }

    public String getFrom_seed() {
        return from_seed;
    }

    public List<PayListBean> getPay_list() {
        return pay_list;
    }

    public String getTo_address() {
        return to_address;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setFrom_address(String from_address) {
        this.from_address = from_address;
    }

    public void setFrom_seed(String from_seed) {
        this.from_seed = from_seed;
    }

    public void setPay_list(List<PayListBean> pay_list) {
        this.pay_list = pay_list;
    }

    public void setTo_address(String to_address) {
        this.to_address = to_address;
    }

    /**
     * Must stay Serializable because its instances sit inside pay_list and are written together
     * with the outer object. A non-serializable entry would make serialization throw
     * NotSerializableException.
     */
    public static class PayListBean implements Serializable {
        /**
         * amount : 0
         * asset_code :
         * asset_issuer :
         */

        private double amount;
        private String asset_code;
        private String asset_issuer;

        public double getAmount() {
            return amount;
        }

        public String getAsset_code() {
            return asset_code;
        }

        public String getAsset_issuer() {
            return asset_issuer;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setAsset_code(String asset_code) {
            this.asset_code = asset_code;
        }

        public void setAsset_issuer(String asset_issuer) {
            this.asset_issuer = asset_issuer;
        }
    }
}
