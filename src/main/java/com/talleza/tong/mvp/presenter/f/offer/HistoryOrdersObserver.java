/*
 * Receives one page of the account's past trades for the order list presenter and merges it into
 * the presenter's trades list, cursor and hasMore flag. It follows the same steps as the
 * open-offers observer. onNext delegates to handleResponse. A response with pageIndex 0 replaces
 * the list, and later pages append to it. Errors leave the list untouched and show a toast.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import android.text.TextUtils;

import com.talleza.tong.mvp.model.market.HistoryOrdersResponseBean;
import com.talleza.tong.mvp.model.market.Trade;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.List;

class HistoryOrdersObserver extends ApiSubscriber<HistoryOrdersResponseBean> {
    final OrderListPresenter presenter;

    HistoryOrdersObserver(OrderListPresenter orderListPresenter) {
        this.presenter = orderListPresenter;
    }

    public void handleResponse(HistoryOrdersResponseBean historyOrdersResponseBean) {
        super.onNext(historyOrdersResponseBean);
        if (presenter.view != null)
            presenter.view.setCollectLoading(TextUtils.isEmpty(presenter.cursor));
        if (historyOrdersResponseBean == null)
            return;
        if (presenter.pageIndex == 0)
            presenter.trades.clear();
        presenter.cursor = historyOrdersResponseBean.getCursor_next();
        // A full page of 10 trades, the limit sent by loadOrders, keeps hasMore true. A shorter
        // page, or no trades at all, stops further loadMore requests until refresh resets the
        // flag.
        presenter.hasMore = historyOrdersResponseBean.getTrades() != null && historyOrdersResponseBean.getTrades().size() == 10;
        if (historyOrdersResponseBean.getTrades() != null && historyOrdersResponseBean.getTrades().size() > 0) {
            List<Trade> trades = historyOrdersResponseBean.getTrades();
            presenter.trades.addAll(trades);
        }
        if (presenter.view == null)
            return;
        // With no trades at all, setCollectEnabled(true) is called instead of refreshing the
        // adapter.
        if (presenter.trades != null && presenter.trades.size() > 0) {
            presenter.view.setCollectEnabled(false);
            presenter.adapter.notifyDataSetChanged();
        } else
            presenter.view.setCollectEnabled(true);
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        if (presenter.view == null)
            return;
        presenter.view.showToast("获取失败：" + throwable.getMessage());
        presenter.view.setCollectLoading(TextUtils.isEmpty(presenter.cursor));
    }

    @Override
    public void onNext(HistoryOrdersResponseBean historyOrdersResponseBean) {
        handleResponse(historyOrdersResponseBean);
    }
}
