/*
 * Result handler for HomeTabPresenter.submitTabs: on success it tells the NewsTabView that the
 * columns are saved, and on failure it passes the error to it. The presenter's view is cast to
 * NewsTabView, so the attached view must be one.
 */
package com.talleza.tong.mvp.presenter.home.finance;

import com.talleza.tong.mvp.views.news.NewsTabView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class HomeTabCallback extends ApiSubscriber {

    final HomeTabPresenter presenter;

    HomeTabCallback(HomeTabPresenter presenter) {
        this.presenter = presenter;
    }

    public void onTabsSubmitted(String msg) {
        super.onNext(msg);
        ((NewsTabView)presenter.view).showColumnsLoaded();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ((NewsTabView)presenter.view).onRequestError(e);
    }

    @Override
    public void onNext(Object o) {
        onTabsSubmitted((String) o);
    }
}
