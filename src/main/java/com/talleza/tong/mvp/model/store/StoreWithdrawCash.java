/*
 * Holds three lists of WithdrawableCashBean amounts with getters only; the package-private fields
 * have no setters, so only same-package code or reflection fills them, and unfilled lists come
 * back null.
 */
package com.talleza.tong.mvp.model.store;

import java.util.List;

public class StoreWithdrawCash {
    List<WithdrawableCashBean> current_month_pay_available_amount;
    List<WithdrawableCashBean> last_month_pay_available_amount;
    List<WithdrawableCashBean> with_drawable_cash;

    public List<WithdrawableCashBean> getCurrent_month_pay_available_amount() {
        return current_month_pay_available_amount;
    }

    public List<WithdrawableCashBean> getLast_month_pay_available_amount() {
        return last_month_pay_available_amount;
    }

    public List<WithdrawableCashBean> getWith_drawable_cash() {
        return with_drawable_cash;
    }
}
