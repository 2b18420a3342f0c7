/*
 * Completes CartListPresenter.removeGoods. The string returned by the server is not passed to the
 * view, and a failure goes to showError3 with the Throwable.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.views.megaStore.CartView2;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.List;

class CartSelectCallback extends ApiSubscriber<String> {
    final CartListPresenter presenter;
    /**
     * A raw List, stored exactly as removeGoods received it.
     */
    final List list;
    final boolean checked;

    CartSelectCallback(CartListPresenter cartListPresenter, List list, boolean checked) {
        this.presenter =cartListPresenter;
        this.list = list;
        this.checked = checked;
    }

    @Override
    public void onNext(String s) {
        super.onNext(s);
        ((CartView2)presenter.view).showSelectedIds(list,checked);
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        ((CartView2)presenter.view).showError3(t);
    }
}
