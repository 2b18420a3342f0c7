/*
 * Handles the reply to KLinePresenter.loadKLine. It keeps the three flags from the request and
 * passes them, with the KLineBean, to the view's handleKLineData. On error it passes the showError
 * flag to showErrorAndRefresh.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import com.talleza.tong.mvp.model.market.KLineBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class KLineObserver extends ApiSubscriber {
    final KLinePresenter presenter;
    final boolean refresh;
    final boolean showError;
    final boolean cache;

    /**
     * The flags are fixed per request, so each load reports back with its own settings even if
     * several loads overlap.
     */
    KLineObserver(KLinePresenter presenter, boolean refresh, boolean showError, boolean cache) {
        this.presenter = presenter;
        this.refresh = refresh;
        this.showError = showError;
        this.cache = cache;
    }

    public void onSuccess(KLineBean bean) {
        super.onNext(bean);
        presenter.view.handleKLineData(bean, refresh, showError, cache);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.view.showErrorAndRefresh(e, showError);
    }

    @Override
    public void onNext(Object o) {
        onSuccess((KLineBean) o);
    }
}
