/*
 * Passes an order-book response from EntrustPresenter's request to its fragment, or shows the
 * failure there.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import com.talleza.tong.mvp.model.market.OrderBooksBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class EntrustOrderBooksCallback extends ApiSubscriber {
    final EntrustPresenter presenter;

    EntrustOrderBooksCallback(EntrustPresenter entrustPresenter) {
        this.presenter = entrustPresenter;
    }

    public void handleOrderBooks(OrderBooksBean orderBooksBean) {
        super.onNext(orderBooksBean);
        // Needs an attached view; an added fragment gets the update even with a null bean,
        // otherwise the bean must be non-null and the fragment visible.
        if (presenter.view != null && (presenter.view.isAdded() || (presenter.view.isVisible() && orderBooksBean != null))) {
            presenter.view.updateOrderBook(orderBooksBean);
        }
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        presenter.view.showError(t);
    }

    @Override
    public void onNext(Object t) {
        handleOrderBooks((OrderBooksBean) t);
    }
}
