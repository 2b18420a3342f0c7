/*
 * Receives the order book, casts it to OrderBooksBean and forwards it to the activity only while
 * one is attached and not finishing; errors become a toast.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import com.talleza.tong.mvp.model.market.OrderBooksBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class OrderBookSubscriber extends ApiSubscriber {

  final OrderBookPresenter presenter;

  OrderBookSubscriber(OrderBookPresenter presenter) {
    this.presenter = presenter;
  }

  public void showOrderBooks(OrderBooksBean t) {
    // The base class's onNext runs first, before the view check.
    super.onNext(t);
    if (this.presenter.view != null && !this.presenter.view.isFinishing()) {
      this.presenter.view.showOrderBooks(t);
    }
  }

  @Override
  public void onNext(Object o) {
    showOrderBooks((OrderBooksBean) o);
  }

  @Override
  public void onError(Throwable t) {
    super.onError(t);
    this.presenter.view.showToast(t.getMessage());
  }
}
