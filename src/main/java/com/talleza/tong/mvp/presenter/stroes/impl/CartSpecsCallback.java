/*
 * Delivers the result of CartSpecsPresenter.addToCart to a view that must implement
 * GoodsPriceView. Updated goods go to showCartGoods and failures go to showPriceError.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.model.store.CartGoodsBean;
import com.talleza.tong.mvp.views.megaStore.GoodsPriceView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class CartSpecsCallback extends ApiSubscriber<CartGoodsBean> {
    final CartSpecsPresenter presenter;
    CartSpecsCallback(CartSpecsPresenter cartSpecsPresenter) {
        this.presenter = cartSpecsPresenter;
    }

    @Override
    public void onNext(CartGoodsBean bean) {
        // The superclass handler runs before the view cast and call.
        super.onNext(bean);
        ((GoodsPriceView)presenter.view).showCartGoods(bean);
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        ((GoodsPriceView)presenter.view).showPriceError(t);
    }
}
