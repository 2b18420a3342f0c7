package com.talleza.tong.mvp.views.megaStore;

/**
 * Raw BaseListMvpView, so showListItem receives untyped Object items.
 */
public interface OrderCancelView extends BaseListMvpView {

    void showMessage(String msg);

    void showLoading();

    void hideLoading();
}
