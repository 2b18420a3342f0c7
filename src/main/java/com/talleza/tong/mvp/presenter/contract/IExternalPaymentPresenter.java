package com.talleza.tong.mvp.presenter.contract;

/**
 * Contract of the presenter that pays an external merchant from the wallet.
 */
public interface IExternalPaymentPresenter {
    void detachView();
}
