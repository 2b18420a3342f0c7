/*
 * Holds one order's settlement record: order and store details, times as text, int status and
 * refund codes with text messages, double settle amounts and WithdrawableCashBean lists for pay,
 * refund and settle details. All fields are package-private with getters only, so values arrive
 * through same-package code or reflection.
 */
package com.talleza.tong.mvp.model.store;

import java.util.List;

public class StoreWithdrawalOrderBean {
    String asset_code;
    String confirm_time;
    String create_time;
    String goods_name;
    String order_id;
    String original_img;
    List<WithdrawableCashBean> pay_info;
    String pay_time;
    List<WithdrawableCashBean> refund_applicate_amount;
    int refund_status;
    String refund_status_msg;
    /**
     * The two settle amounts are single doubles, while the lists hold per-entry values; nothing
     * here sums the lists or compares them with these amounts.
     */
    double settle_amount;
    double settle_available_amount;
    List<WithdrawableCashBean> settle_info;
    int status;
    String status_msg;
    /**
     * Text here, while StoreBean and StoreRecommendBean use an int store_id.
     */
    String store_id;
    String store_name;

    public String getAsset_code() {
        return asset_code;
    }

    public String getConfirm_time() {
        return confirm_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public List<WithdrawableCashBean> getPay_info() {
        return pay_info;
    }

    public String getPay_time() {
        return pay_time;
    }

    public List<WithdrawableCashBean> getRefund_applicate_amount() {
        return refund_applicate_amount;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public String getRefund_status_msg() {
        return refund_status_msg;
    }

    public double getSettle_amount() {
        return settle_amount;
    }

    public double getSettle_available_amount() {
        return settle_available_amount;
    }

    public List<WithdrawableCashBean> getSettle_info() {
        return settle_info;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }
}
