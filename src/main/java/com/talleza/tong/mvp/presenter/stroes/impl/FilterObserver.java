/*
 * Delivers the brand filter data requested by StoreFilterPresenter.loadFilter to the view, passing
 * along the flag chosen at call time.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.model.store.FilterBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class FilterObserver extends ApiSubscriber {
    final StoreFilterPresenter presenter;
    final boolean showError;

    FilterObserver(StoreFilterPresenter storeFilterPresenter, boolean showError) {
        this.presenter = storeFilterPresenter;
        this.showError = showError;
    }

    public void onFilterLoaded(FilterBean filterBean) {
        this.presenter.view.showFilter(filterBean, this.showError);
    }

    @Override
    public void onError(Throwable e) {
        // The flag only decides whether a toast appears; the loading indicator is dismissed on
        // every error.
        if (this.showError) {
            this.presenter.view.showToast(e.getMessage());
        }
        this.presenter.view.dismissLoading();
    }

    @Override
    public void onNext(Object t) {
        onFilterLoaded((FilterBean) t);
    }
}
