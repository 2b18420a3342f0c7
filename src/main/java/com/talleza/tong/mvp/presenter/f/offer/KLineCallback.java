/*
 * Receives the result of a K-line request from KLineDetailPresenter and forwards it to the bound
 * landscape detail activity. It carries the refresh, showError and cache flags chosen when the
 * request was made. onNext casts every item to KLineBean, so the stream must emit only that type.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import com.talleza.tong.mvp.model.market.KLineBean;
import com.talleza.utilslibrary.retrofit.BaseObserver;

class KLineCallback extends BaseObserver
{
    final KLineDetailPresenter presenter;
    final boolean showError;
    final boolean refresh;
    final boolean cache;

    /**
     * The parameter order is refresh, showError, cache; callers must match it, since all three are
     * plain booleans.
     */
    KLineCallback(KLineDetailPresenter presenter, boolean refresh, boolean showError, boolean cache)
    {
        this.presenter = presenter;
        this.refresh = refresh;
        this.showError = showError;
        this.cache = cache;
    }

    public void onSuccess(KLineBean res)
    {
        super.onNext(res);
        presenter.detailActivity.onKLineLoaded(res, refresh, showError, cache);
    }

    @Override
    public void onError(Throwable e)
    {
        // The base handling runs first, then the activity shows the error and stops refreshing,
        // depending on showError.
        super.onError(e);
        presenter.detailActivity.showErrorAndStopRefresh(e, showError);
    }

    @Override
    public void onNext(Object o)
    {
        onSuccess((KLineBean) o);
    }
}
