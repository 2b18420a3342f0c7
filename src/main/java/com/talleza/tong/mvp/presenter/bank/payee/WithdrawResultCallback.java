/*
 * Receives the withdrawal reply. On success it passes the returned cash log item to the view as
 * type 1; on failure it shows the error message as a toast. Both paths hide progress first.
 */
package com.talleza.tong.mvp.presenter.bank.payee;

import com.talleza.tong.mvp.model.bank.CashLogsItemBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class WithdrawResultCallback extends ApiSubscriber {
    final WithdrawPwdCallback parent;
    WithdrawResultCallback(WithdrawPwdCallback parent) {
        this.parent = parent;
    }
    public void showResult(CashLogsItemBean cashLogsItemBean) {
        parent.presenter.view.hideProgress();
        parent.presenter.view.loadData(1, cashLogsItemBean);
    }

    @Override
    public void onError(Throwable e) {
        parent.presenter.view.hideProgress();
        parent.presenter.view.showToast(e.getMessage());
    }

    @Override
    public void onNext(Object o) {
        // The raw value is cast to CashLogsItemBean, and any other type throws ClassCastException
        // here.
        showResult((CashLogsItemBean)o);
    }
}
