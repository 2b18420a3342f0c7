/*
 * Handles market-status replies for KLineDetailPresenter. The typed handler runs the base onNext
 * and then gives the MarketStatusBean to the presenter's detailActivity through showMarketStatus.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import com.talleza.tong.mvp.model.market.MarketStatusBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

/**
 * Sends market status to the detail activity. Failures are reported through onIgnoredError.
 */
class MarketStatusObserver extends ApiSubscriber {
    final KLineDetailPresenter presenter;

    MarketStatusObserver(KLineDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public void onMarketStatus(MarketStatusBean bean) {
        super.onNext(bean);
        presenter.detailActivity.showMarketStatus(bean);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.detailActivity.onIgnoredError(e);
    }

    /**
     * Throws ClassCastException if the emission is not a MarketStatusBean.
     */
    @Override
    public void onNext(Object o) {
        onMarketStatus((MarketStatusBean) o);
    }
}
