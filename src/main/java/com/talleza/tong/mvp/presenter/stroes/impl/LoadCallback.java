/*
 * Routes the results of StorePresenter.load to the view's showBaseInfo or showBaseErr, in the same
 * way as ExtraCallback.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class LoadCallback extends ApiSubscriber {

    final StorePresenter presenter;

    LoadCallback(StorePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable error) {
        // Once the activity is finishing nothing runs, not even the base onError.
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
