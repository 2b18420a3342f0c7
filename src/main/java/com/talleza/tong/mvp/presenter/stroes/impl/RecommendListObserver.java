/*
 * Handles a page of recommended goods for HomePresenter.loadRecommend: on success it hides
 * progress and passes the list with its page number to showRecommendStores.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.model.store.StoreRecommendNewBean;
import com.talleza.tong.mvp.views.home.HomeView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.List;

class RecommendListObserver extends ApiSubscriber {
    final int page;
    final HomePresenter presenter;

    RecommendListObserver(HomePresenter homePresenter, int page) {
        this.presenter = homePresenter;
        this.page = page;
    }

    public void onRecommendLoaded(List<StoreRecommendNewBean> list) {
        this.presenter.view.hideProgress();
        ((HomeView) this.presenter.view).showRecommendStores(list, this.page);
    }

    @Override
    public void onError(Throwable e) {
        // Progress is hidden and a null list with the page number is sent, so the view can tell
        // this page failed; the base error handling is not run.
        this.presenter.view.hideProgress();
        ((HomeView) this.presenter.view).showRecommendStores(null, this.page);
    }

    @Override
    public void onNext(Object t) {
        onRecommendLoaded((List) t);
    }
}
