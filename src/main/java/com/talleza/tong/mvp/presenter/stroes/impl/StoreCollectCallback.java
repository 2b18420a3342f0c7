package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.views.megaStore.GoodsCollectView;
import com.talleza.tong.util.OperaController;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

/**
 * Casts presenter.collectView to GoodsCollectView on every result or error, so any other view type
 * fails the cast.
 */
class StoreCollectCallback extends ApiSubscriber<String> {
    final StoreCollectPresenter presenter;

    StoreCollectCallback(StoreCollectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(String s) {
        super.onNext(s);
        ((GoodsCollectView) presenter.collectView).onCollectResult(s);
        // Runs only after the view has been told of success. Errors skip this post.
        OperaController.getInstance().doPost(3001,null);
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        ((GoodsCollectView) presenter.collectView).onCollectError(error);
    }
}
