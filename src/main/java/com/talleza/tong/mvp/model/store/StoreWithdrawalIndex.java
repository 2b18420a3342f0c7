/*
 * Holds two WithdrawableCashBean lists; getPayList and getSettleList return
 * pay_available_amount_list and settle_available_amount_list, whose names differ from the getters.
 */
package com.talleza.tong.mvp.model.store;

import java.util.List;

public class StoreWithdrawalIndex {
    List<WithdrawableCashBean> pay_available_amount_list;
    List<WithdrawableCashBean> settle_available_amount_list;

    public List<WithdrawableCashBean> getPayList() {
        return pay_available_amount_list;
    }

    public List<WithdrawableCashBean> getSettleList() {
        return settle_available_amount_list;
    }
}
