/*
 * Receives a string result from a request started by AddressEditPresenter and routes it to that
 * presenter's view, which it casts to CountryCodeView.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.views.megaStore.CountryCodeView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

/**
 * Serves AddressEditPresenter. Success dismisses the loading indicator, and errors go to the
 * view's showError6.
 */
class CartOperationObserver extends ApiSubscriber {
    final AddressEditPresenter presenter;

    CartOperationObserver(AddressEditPresenter addressEditPresenter) {
        this.presenter = addressEditPresenter;
    }

    public void onSuccess(String result) {
        super.onNext(result);
        ((CountryCodeView) this.presenter.view).dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ((CountryCodeView) this.presenter.view).showError6(e);
    }

    @Override
    public void onNext(Object t) {
        // The cast assumes the response body is a String; any other type throws ClassCastException
        // here before onSuccess runs.
        onSuccess((String) t);
    }
}
