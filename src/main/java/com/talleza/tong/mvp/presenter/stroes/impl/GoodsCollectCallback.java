/*
 * Handles the result of GoodsDetailPresenter.collectGoods: the GoodsDetailView gets
 * onCollectSuccess, or a toast with the error message.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.views.megaStore.GoodsDetailView;
import com.talleza.tong.util.OperaController;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

/**
 * Callback for goods collection operation.
 */
class GoodsCollectCallback extends ApiSubscriber<String> {

    final GoodsDetailPresenter presenter;

    GoodsCollectCallback(GoodsDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleBean(String s) {
        super.onNext(s);
        ((GoodsDetailView) presenter.view).onCollectSuccess();
        // Makes the same doPost(3001, null) call as GoodsCancelCallback, so collecting and
        // uncollecting send one identical notification.
        OperaController.getInstance().doPost(3001,null);
    }

    @Override
    public void onError(Throwable error) {
        // getMessage() may return null, and that null is what reaches showToast.
        super.onError(error);
        ((GoodsDetailView) presenter.view).showToast(error.getMessage());
    }

    @Override
    public void onNext(String collectId) {
        handleBean(collectId);
    }

}
