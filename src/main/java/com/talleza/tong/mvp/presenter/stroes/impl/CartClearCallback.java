/*
 * Completes CartListPresenter.clearCart. On success it hands the stored flag to the view's
 * setLoading and then posts code 3001 through OperaController. On failure only the error message
 * is shown.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.views.megaStore.CartView2;
import com.talleza.tong.util.OperaController;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class CartClearCallback extends ApiSubscriber<String> {
    final CartListPresenter presenter;
    /**
     * The loading argument given to clearCart, returned to the view unchanged.
     */
    final boolean checked;

    CartClearCallback(CartListPresenter cartListPresenter, boolean checked) {
        this.presenter = cartListPresenter;
        this.checked = checked;
    }

    @Override
    public void onNext(String s) {
        super.onNext(s);
        ((CartView2)presenter.view).setLoading(checked);
        // Posted with null data, and only after a successful response.
        OperaController.getInstance().doPost(3001, null);
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        ((CartView2)presenter.view).showMessage(t.getMessage());
    }
}
