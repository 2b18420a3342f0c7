/*
 * Handles the result of StoreCartPresenter.deleteCartItem, which calls cancelOrder. A String
 * result leads to showClearSuccess on the view, cast to OrderCancelView. An error goes to
 * showListError after ApiSubscriber's own onError.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.views.megaStore.OrderCancelView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class CartClearObserver extends ApiSubscriber {
    final StoreCartPresenter owner;

    CartClearObserver(StoreCartPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object t) {
        showCleared((String) t);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        owner.view.showListError(e);
    }

    public void showCleared(String t) {
        super.onNext(t);
        ((OrderCancelView) owner.view).showClearSuccess();
    }
}
