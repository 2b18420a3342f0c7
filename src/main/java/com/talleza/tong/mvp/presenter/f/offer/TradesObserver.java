/*
 * Handles the reply to NewestTradePresenter.loadTrades. It replaces the presenter's trades with
 * the new ones and posts a TradesRefreshTask on the activity's UI thread.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import com.talleza.tong.mvp.model.market.ExchangeTradesBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class TradesObserver extends ApiSubscriber {
    final NewestTradePresenter presenter;

    TradesObserver(NewestTradePresenter presenter) {
        this.presenter = presenter;
    }

    public void handleTrades(ExchangeTradesBean bean) {
        super.onNext(bean);
        // The list is cleared first, so a null bean or null trade list leaves it empty rather than
        // stale.
        presenter.trades.clear();
        if (bean != null && bean.getTrades() != null)
            presenter.trades.addAll(bean.getTrades());
        presenter.activity.runOnUiThread(new TradesRefreshTask(this));

    }

    @Override
    public void onError(Throwable e) {
        // Only the base handling runs: the list and adapter keep their previous contents.
        super.onError(e);
    }

    @Override
    public void onNext(Object o) {
        handleTrades((ExchangeTradesBean) o);
    }
}
