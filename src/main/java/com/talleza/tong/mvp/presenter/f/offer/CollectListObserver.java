/*
 * Handles the reply to KLinePresenter.loadCollects. It casts each emission to a list of
 * CollectBean, runs the base onNext, and then hands the list to the view's onCollectListLoaded.
 * Errors go to showCollectError.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import com.talleza.tong.mvp.model.market.CollectBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.List;

class CollectListObserver extends ApiSubscriber {
    final KLinePresenter presenter;

    CollectListObserver(KLinePresenter presenter) {
        this.presenter = presenter;
    }

    public void onSuccess(List<CollectBean> list) {
        super.onNext(list);
        presenter.view.onCollectListLoaded(list);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.view.showCollectError(e);
    }

    @Override
    public void onNext(Object o) {
        // This is a raw List cast, so element types are not checked here.
        onSuccess((List) o);
    }
}
