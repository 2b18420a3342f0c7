/*
 * Reports the outcome of AddressPresenter.selectAddress to the attached view: a string result
 * tells it the operation is done, and a failure goes to its error display after the base
 * subscriber has handled it.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.views.megaStore.BaseErrorView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class AddressObserver extends ApiSubscriber {
    final AddressPresenter presenter;

    AddressObserver(AddressPresenter addressPresenter) {
        this.presenter = addressPresenter;
    }

    public void onAddressSelected(String result) {
        super.onNext(result);
        ((BaseErrorView) this.presenter.view).onDone();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ((BaseErrorView) this.presenter.view).showError(e);
    }

    @Override
    public void onNext(Object t) {
        // The cast assumes a String response; any other type throws ClassCastException before the
        // view is told anything.
        onAddressSelected((String) t);
    }
}
