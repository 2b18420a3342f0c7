/*
 * Completes CartListPresenter.addToCart for one cart cell. The row, column and item id given at
 * request time are carried through, so the view can update or retry that exact cell.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.model.store.CartGoodsBean;
import com.talleza.tong.mvp.views.megaStore.CartView2;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class CartGoodsCallback extends ApiSubscriber<CartGoodsBean> {
    final CartListPresenter presenter;
    final int row;
    final int column;
    /**
     * Used only on the error path, where it goes to showRetryError along with the cell position.
     */
    final long itemId;

    CartGoodsCallback(CartListPresenter presenter, int row, int column, long dataId) {
        this.presenter = presenter;
        this.row = row;
        this.column = column;
        this.itemId = dataId;
    }

    @Override
    public void onNext(CartGoodsBean bean) {
        // The view field is cast to CartView2 on each call, so the attached view must implement
        // it.
        super.onNext(bean);
        ((CartView2)presenter.view).updateCartGoods(bean,row,column);
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        ((CartView2)presenter.view).showRetryError(t,row,column, itemId);
    }
}
