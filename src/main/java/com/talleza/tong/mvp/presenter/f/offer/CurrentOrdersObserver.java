/*
 * Receives one page of open offers for the order list presenter and merges it into the presenter's
 * shared offers list, cursor and hasMore flag. onNext delegates to handleResponse. A response with
 * pageIndex 0 replaces the list, and later pages append to it. After merging, it either refreshes
 * the adapter or calls setCollectEnabled(true) when the list is empty.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import android.text.TextUtils;

import com.talleza.tong.mvp.model.market.Offer;
import com.talleza.tong.mvp.model.market.OrdersResponseBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.List;

class CurrentOrdersObserver extends ApiSubscriber<OrdersResponseBean> {
    final OrderListPresenter presenter;

    CurrentOrdersObserver(OrderListPresenter orderListPresenter) {
        this.presenter = orderListPresenter;
    }

    public void handleResponse(OrdersResponseBean ordersResponseBean) {
        super.onNext(ordersResponseBean);
        // Reads the cursor before it is replaced below, so true is passed for a response to a
        // first-page request.
        if (presenter.view != null)
            presenter.view.setCollectLoading(TextUtils.isEmpty(presenter.cursor));
        if (ordersResponseBean == null)
            return;
        if (presenter.pageIndex == 0)
            presenter.offers.clear();
        presenter.cursor = ordersResponseBean.getCursor_next();
        // Ten matches the page limit sent by loadOrders. A full page of 10 leaves hasMore true,
        // while 7 offers or a missing list sets it false, so the next loadMore only shows the
        // no-more toast.
        presenter.hasMore = ordersResponseBean.getOffers() != null && ordersResponseBean.getOffers().size() == 10;
        if (ordersResponseBean.getOffers() != null && ordersResponseBean.getOffers().size() > 0) {
            List<Offer> offers = ordersResponseBean.getOffers();
            presenter.offers.addAll(offers);
        }
        if (presenter.view == null)
            return;
        if (presenter.offers != null && presenter.offers.size() > 0) {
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
    public void onNext(OrdersResponseBean ordersResponseBean) {
        handleResponse(ordersResponseBean);
    }
}
