/*
 * Routes the results of StorePresenter.loadExtra to the view's showBaseInfo or showBaseErr.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class ExtraCallback extends ApiSubscriber {
    final StorePresenter presenter;

    ExtraCallback(StorePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable error) {
        // Once the activity is finishing, results and errors are both dropped, and even the base
        // handling is skipped.
        if (!presenter.activity.isFinishing()) {
            super.onError(error);
            presenter.view.showBaseErr(error);
        }
    }

    @Override
    public void onNext(Object o) {
        if (!presenter.activity.isFinishing()) {
            super.onNext(o);
            presenter.view.showBaseInfo(o);
        }
    }
}
