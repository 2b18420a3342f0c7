/*
 * Hands the price fetched by CartSpecsPresenter.loadPrice to a GoodsPriceView. Success goes to
 * showGoodsPrice and failure goes to showError4, with presenter.view cast on each call.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.model.store.GoodsPriceBean;
import com.talleza.tong.mvp.views.megaStore.GoodsPriceView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class GoodsPriceCallback extends ApiSubscriber<GoodsPriceBean> {
    final CartSpecsPresenter presenter;

    GoodsPriceCallback(CartSpecsPresenter cartSpecsPresenter) {
        this.presenter =cartSpecsPresenter;
    }

    @Override
    public void onNext(GoodsPriceBean bean) {
        // ApiSubscriber handles the value before the view sees it.
        super.onNext(bean);
        ((GoodsPriceView)presenter.view).showGoodsPrice(bean);
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        ((GoodsPriceView)presenter.view).showError4(t);
    }
}
