/*
 * Receives fresh home data from HomePresenter.loadHomeData, stores it as JSON in preferences and
 * shows it; neither success nor error does anything once the activity is finishing.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.google.gson.Gson;
import com.talleza.tong.mvp.model.home.HomeData;
import com.talleza.tong.mvp.views.home.HomeView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class HomeDataObserver extends ApiSubscriber {
    final String cacheKey;
    final HomePresenter presenter;

    HomeDataObserver(HomePresenter homePresenter, String cacheKey) {
        this.presenter = homePresenter;
        this.cacheKey = cacheKey;
    }

    public void onHomeDataLoaded(HomeData homeData) {
        if (!this.presenter.activity.isFinishing()) {
            if (homeData != null) {
                // The key joins the presenter's prefix and the id read at request time. With
                // prefix "HOME_DATA" and id "0" it is "HOME_DATA0", the same key loadHomeData
                // reads when loading from cache.
                this.presenter.cache.putValue(this.presenter.cacheKey + this.cacheKey, new Gson().toJson(homeData));
            }
            ((HomeView) this.presenter.view).showHomeData(homeData);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!this.presenter.activity.isFinishing()) {
            super.onError(e);
            this.presenter.view.showBaseErr(e);
        }
    }

    @Override
    public void onNext(Object t) {
        onHomeDataLoaded((HomeData) t);
    }
}
