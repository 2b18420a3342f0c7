/*
 * Receives a list of exchange trades for the deal presenter and passes the trades to its view.
 * Errors are shown as a toast with the raw message.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import com.talleza.tong.mvp.model.market.ExchangeTradesBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class ExchangeTradesObserver extends ApiSubscriber<ExchangeTradesBean> {
    final DealPresenter owner;

    ExchangeTradesObserver(DealPresenter dealPresenter) {
        this.owner = dealPresenter;
    }

    public void handleTrades(ExchangeTradesBean exchangeTradesBean) {
        super.onNext(exchangeTradesBean);
        // Trades are delivered only when the view exists, is added or visible, and the response is
        // not null. Otherwise the result is dropped without any message.
        if (owner.view != null && (owner.view.isAdded() || owner.view.isVisible())) {
            if (exchangeTradesBean != null)
                owner.view.updateTrades(exchangeTradesBean.getTrades());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        if (owner.view != null)
            owner.view.showToast(throwable.getMessage());
    }

    @Override
    public void onNext(ExchangeTradesBean exchangeTradesBean) {
        handleTrades(exchangeTradesBean);
    }
}
