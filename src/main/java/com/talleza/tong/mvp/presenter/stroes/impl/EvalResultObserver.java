/*
 * Reports the final evaluation submission made by EvalPresenter: success calls showEvalSuccess on
 * the view, and a failure shows the throwable's message text.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.model.store.EvalResult;
import com.talleza.tong.mvp.views.megaStore.EvalView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class EvalResultObserver extends ApiSubscriber {
    final EvalPresenter presenter;

    EvalResultObserver(EvalPresenter evalPresenter) {
        this.presenter = evalPresenter;
    }

    public void onEvalSuccess(EvalResult evalResult) {
        super.onNext(evalResult);
        ((EvalView) this.presenter.view).showEvalSuccess();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ((EvalView) this.presenter.view).showMessage(e.getMessage());
    }

    @Override
    public void onNext(Object t) {
        onEvalSuccess((EvalResult) t);
    }
}
