/*
 * Delivers one page result or error from PagedPresenter.loadPage to the list view, tagging results
 * with the page that was requested; nothing reaches the view once the activity is finishing.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class PagedObserver extends ApiSubscriber {
    final PagedPresenter presenter;
    final int page;

    PagedObserver(PagedPresenter pagedPresenter, int page) {
        this.presenter = pagedPresenter;
        this.page = page;
    }

    @Override
    public void onError(Throwable e) {
        if (!this.presenter.activity.isFinishing()) {
            this.presenter.view.showListError(e);
        }
    }

    @Override
    public void onNext(Object t) {
        if (!this.presenter.activity.isFinishing()) {
            this.presenter.view.showListItem(t, this.page);
        }
    }
}
