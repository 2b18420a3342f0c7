package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.views.megaStore.GoodsCollectView;
import com.talleza.tong.util.OperaController;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

/**
 * Casts presenter.view to GoodsCollectView on every result or error, so any other view type
 * fails the cast.
 */
class StoreCollectCallback extends ApiSubscriber<String> {
    final StoreCollectPresenter presenter;

    StoreCollectCallback(StoreCollectPresenter storeCollectPresenter) {
        this.presenter = storeCollectPresenter;
    }

    /**
     * The raw reply is shown first, then event 3001 is posted, the same one a cart clear posts. A
     * failure posts nothing.
     */
    @Override
    public void onNext(String s) {
        super.onNext(s);
        ((GoodsCollectView) presenter.view).showCollectMessage(s);
        // Runs only after the view has been told of success. Errors skip this post.
        OperaController.getInstance().doPost(3001, null);
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        ((GoodsCollectView) presenter.view).showCollectError(t);
    }
}
