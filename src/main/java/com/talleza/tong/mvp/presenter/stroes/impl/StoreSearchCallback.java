/*
 * Forwards the result of deleting favourites to the presenter's view, which must be a
 * GoodsCollectView or each cast throws ClassCastException.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.views.megaStore.GoodsCollectView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

/**
 * Reply of deleting the checked favourites: the view gets the message or the error.
 */
class StoreSearchCallback extends ApiSubscriber<String> {
    final StoreCollectPresenter presenter;

    StoreSearchCallback(StoreCollectPresenter storeCollectPresenter) {
        this.presenter = storeCollectPresenter;
    }

    @Override
    public void onNext(String s) {
        // The superclass handler runs first, then the view shows the reply text.
        super.onNext(s);
        ((GoodsCollectView) presenter.view).showMessage(s);
    }

    @Override
    public void onError(Throwable t) {
        // The superclass handler runs before the view is given the error.
        super.onError(t);
        ((GoodsCollectView) presenter.view).showError(t);
    }
}
