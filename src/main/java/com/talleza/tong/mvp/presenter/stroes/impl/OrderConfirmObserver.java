/*
 * Reports the outcome of OrderDetailPresenter.confirmReceipt: a string result leads to
 * showConfirmSuccess after base handling, and a failure passes the error message to
 * showConfirmError.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.views.megaStore.OrderDetailView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class OrderConfirmObserver extends ApiSubscriber {
    final OrderDetailPresenter presenter;

    OrderConfirmObserver(OrderDetailPresenter orderDetailPresenter) {
        this.presenter = orderDetailPresenter;
    }

    public void onConfirmed(String result) {
        super.onNext(result);
        ((OrderDetailView) this.presenter.view).showConfirmSuccess();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ((OrderDetailView) this.presenter.view).showConfirmError(e.getMessage());
    }

    @Override
    public void onNext(Object t) {
        // A non-String response throws ClassCastException before the view is told anything.
        onConfirmed((String) t);
    }
}
