/*
 * Reports the outcome of OrderDetailPresenter.cancelOrder: a string result leads to
 * showCancelSuccess after base handling, and a failure passes the error message to
 * showCancelError.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.views.megaStore.OrderDetailView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class OrderCancelObserver extends ApiSubscriber {
    final OrderDetailPresenter presenter;

    OrderCancelObserver(OrderDetailPresenter orderDetailPresenter) {
        this.presenter = orderDetailPresenter;
    }

    public void onCancelled(String result) {
        super.onNext(result);
        ((OrderDetailView) this.presenter.view).showCancelSuccess();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ((OrderDetailView) this.presenter.view).showCancelError(e.getMessage());
    }

    @Override
    public void onNext(Object t) {
        // A non-String response throws ClassCastException before the view is told anything.
        onCancelled((String) t);
    }
}
