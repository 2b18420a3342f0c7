/*
 * Receives the result of the confirmOrder request that StoreCartPresenter.checkoutCart starts. A
 * String result triggers showCheckoutSuccess on the view, cast to OrderCancelView. Any error goes
 * to showListError after ApiSubscriber's own handling.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.views.megaStore.OrderCancelView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class CartCheckoutObserver extends ApiSubscriber {
    final StoreCartPresenter owner;

    CartCheckoutObserver(StoreCartPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object t) {
        showCheckedOut((String) t);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        owner.view.showListError(e);
    }

    public void showCheckedOut(String t) {
        super.onNext(t);
        ((OrderCancelView) owner.view).showCheckoutSuccess();
    }
}
