/*
 * Handles the reply to KLinePresenter.loadSubLine. The KSubLineBean is passed, with the requested
 * start and end, to the view's handleKLineUpdate, and errors go to the view's showError.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import com.talleza.tong.mvp.model.market.KSubLineBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class SubLineObserver2 extends ApiSubscriber {
    final KLinePresenter presenter;
    final long start;
    final long end;

    /**
     * Storing the window here ties each reply to its own request, even when several overlap.
     */
    SubLineObserver2(KLinePresenter presenter, long start, long end) {
        this.presenter = presenter;
        this.start = start;
        this.end = end;
    }

    public void onSubLine(KSubLineBean bean) {
        super.onNext(bean);
        presenter.view.handleKLineUpdate(bean, start, end);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.view.showError(e);
    }

    @Override
    public void onNext(Object o) {
        onSubLine((KSubLineBean) o);
    }
}
