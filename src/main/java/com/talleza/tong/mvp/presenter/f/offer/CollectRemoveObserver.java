/*
 * Handles the reply to the cancel request that toggleCollect sends for any state other than 0. On
 * success it reports result 0 through onCollectResult, and on failure it shows the error message
 * as a toast.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class CollectRemoveObserver extends ApiSubscriber {
    final KLinePresenter presenter;

    CollectRemoveObserver(KLinePresenter presenter) {
        this.presenter = presenter;
    }

    public void onCollectRemoved(String s) {
        super.onNext(s);
        presenter.view.onCollectResult(0);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.view.showToast(e.getMessage());
    }

    @Override
    public void onNext(Object o) {
        onCollectRemoved((String) o);
    }
}
