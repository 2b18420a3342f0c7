/*
 * Carries the spec data loaded by GoodsPricePresenter.loadCartSpecs to the view's showSpecs once
 * the base subscriber's onNext has run. Failures go to showBaseErr after base error handling.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.model.store.CartSpecsBean;
import com.talleza.tong.mvp.views.megaStore.CartView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class CartSpecsObserver extends ApiSubscriber {
    final GoodsPricePresenter presenter;

    CartSpecsObserver(GoodsPricePresenter goodsPricePresenter) {
        this.presenter = goodsPricePresenter;
    }

    public void onSpecsLoaded(CartSpecsBean cartSpecsBean) {
        super.onNext(cartSpecsBean);
        ((CartView) this.presenter.view).showSpecs(cartSpecsBean);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ((CartView) this.presenter.view).showBaseErr(e);
    }

    @Override
    public void onNext(Object t) {
        // The cast assumes a CartSpecsBean response; another type throws before the view is
        // touched.
        onSpecsLoaded((CartSpecsBean) t);
    }
}
