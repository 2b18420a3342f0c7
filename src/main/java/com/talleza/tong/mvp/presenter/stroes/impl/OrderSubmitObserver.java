/*
 * Receives the createOrder result started by PreviewOrderPresenter.submitOrder and hands it to the
 * view, cast to PreviewOrderView.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.util.Log;

import com.talleza.tong.mvp.views.megaStore.PreviewOrderView;
import com.talleza.tong.util.OperaController;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class OrderSubmitObserver extends ApiSubscriber {
    final PreviewOrderPresenter owner;

    OrderSubmitObserver(PreviewOrderPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object t) {
        onOrderSubmitted((String) t);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // String.valueOf gives the log call the text "null" when the exception has no message; the
        // view still receives the raw getMessage value, which may be null.
        Log.e("=========", String.valueOf(e.getMessage()));
        ((PreviewOrderView) owner.view).showError(e.getMessage());
    }

    public void onOrderSubmitted(String t) {
        super.onNext(t);
        // The OperaController call with 7001 and a null argument runs before the view is told, so
        // whatever it triggers happens first.
        OperaController.getInstance().doPost(7001, null);
        ((PreviewOrderView) owner.view).showOrderSubmitted(t);
    }
}
