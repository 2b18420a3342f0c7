/*
 * Handles the reply to KLinePresenter.loadMarketStatus. A MarketStatusBean goes to the K-line
 * view's showMarketStatus, and an error goes to that view's onCollectFailed.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import com.talleza.tong.mvp.model.market.MarketStatusBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class MarketStatusObserver2 extends ApiSubscriber {
    final KLinePresenter presenter;

    MarketStatusObserver2(KLinePresenter presenter) {
        this.presenter = presenter;
    }

    public void onMarketStatus(MarketStatusBean bean) {
        super.onNext(bean);
        presenter.view.showMarketStatus(bean);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.view.onCollectFailed(e);
    }

    @Override
    public void onNext(Object o) {
        onMarketStatus((MarketStatusBean) o);
    }
}
