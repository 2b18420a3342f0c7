/*
 * Handles the reply to the add request that KLinePresenter.toggleCollect sends when the state is
 * 0. On success it reports result 1 to the K-line view through onCollectResult, and on failure it
 * shows the error message as a toast.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class CollectAddObserver extends ApiSubscriber {
    final KLinePresenter presenter;

    CollectAddObserver(KLinePresenter presenter) {
        this.presenter = presenter;
    }

    public void onCollectAdded(String s) {
        super.onNext(s);
        presenter.view.onCollectResult(1);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.view.showToast(e.getMessage());
    }

    /**
     * The cast assumes the request emits a String. The typed handler already calls super.onNext,
     * so this override must not call it again.
     */
    @Override
    public void onNext(Object o) {
        onCollectAdded((String) o);
    }
}
