/*
 * Handles a sub-line reply for KLineDetailPresenter. It keeps the start and end of the request so
 * that detailActivity.onSubLineLoaded receives the KSubLineBean together with the window it
 * covers. Errors go to detailActivity.showError.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import com.talleza.tong.mvp.model.market.KSubLineBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class SubLineObserver extends ApiSubscriber {
    final KLineDetailPresenter presenter;
    final long start;
    final long end;

    SubLineObserver(KLineDetailPresenter presenter, long start, long end) {
        this.presenter = presenter;
        this.start = start;
        this.end = end;
    }

    public void onSubLine(KSubLineBean bean) {
        super.onNext(bean);
        presenter.detailActivity.onSubLineLoaded(bean, start, end);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.detailActivity.showError(e);
    }

    /**
     * Throws ClassCastException if the emission is not a KSubLineBean.
     */
    @Override
    public void onNext(Object o) {
        onSubLine((KSubLineBean) o);
    }
}
