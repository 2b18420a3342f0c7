/*
 * Reports the outcome of GoodsPricePresenter.addToCart. On success, the new cart id and the list
 * position given at call time reach the view's updateCount. On failure, the error goes to
 * onFailure.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.model.store.CartBean;
import com.talleza.tong.mvp.views.megaStore.CartView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class CartAddObserver extends ApiSubscriber {
    /**
     * Each observer keeps the position of the row that started its own request, so a response is
     * matched to that row even when several add requests finish in another order.
     */
    final int position;
    final GoodsPricePresenter presenter;

    CartAddObserver(GoodsPricePresenter goodsPricePresenter, int position) {
        this.presenter = goodsPricePresenter;
        this.position = position;
    }

    public void onAddedToCart(CartBean cartBean) {
        super.onNext(cartBean);
        ((CartView) this.presenter.view).updateCount(cartBean.getCart_id(), this.position);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ((CartView) this.presenter.view).onFailure(e);
    }

    @Override
    public void onNext(Object t) {
        onAddedToCart((CartBean) t);
    }
}
