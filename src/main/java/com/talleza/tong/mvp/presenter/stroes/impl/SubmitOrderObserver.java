/*
 * Reports a SubmitOrderBean result to an OrderDetailPresenter's view, cast to OrderDetailView,
 * after the matching ApiSubscriber method. On success only getParam goes to showOrderResult, and
 * on failure the exception message goes to showError.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.model.store.SubmitOrderBean;
import com.talleza.tong.mvp.views.megaStore.OrderDetailView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class SubmitOrderObserver extends ApiSubscriber {
    final OrderDetailPresenter owner;

    SubmitOrderObserver(OrderDetailPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object t) {
        showOrderResult((SubmitOrderBean) t);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ((OrderDetailView) owner.view).showError(e.getMessage());
    }

    public void showOrderResult(SubmitOrderBean t) {
        super.onNext(t);
        ((OrderDetailView) owner.view).showOrderResult(t.getParam());
    }
}
