/*
 * Handles the getPayParam response that StoreCartPresenter.updateCartGoods starts, and expects a
 * SubmitOrderBean. On success the view, cast to OrderCancelView, gets showOrderSubmitted; on
 * failure it gets showListError.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.model.store.SubmitOrderBean;
import com.talleza.tong.mvp.views.megaStore.OrderCancelView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class CartSubmitObserver extends ApiSubscriber {
    final StoreCartPresenter owner;

    CartSubmitObserver(StoreCartPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object t) {
        showOrderSubmitted((SubmitOrderBean) t);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        owner.view.showListError(e);
    }

    public void showOrderSubmitted(SubmitOrderBean t) {
        // The base onNext runs before the view is told, and the view receives only the bean's
        // getParam value rather than the whole bean.
        super.onNext(t);
        ((OrderCancelView) owner.view).showOrderSubmitted(t.getParam());
    }
}
