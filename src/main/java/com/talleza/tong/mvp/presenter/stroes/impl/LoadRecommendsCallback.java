/*
 * Ends one loadRecommends request: it clears the presenter's loading flag so the next page can be
 * requested, then reports the page list or the error to the GoodsDetailView.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.model.store.StoreRecommendBean;
import com.talleza.tong.mvp.views.megaStore.GoodsDetailView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.List;

class LoadRecommendsCallback extends ApiSubscriber<List<StoreRecommendBean>> {
    final GoodsDetailPresenter presenter;
    final int page;

    LoadRecommendsCallback(GoodsDetailPresenter presenter, final int page) {
        this.presenter = presenter;
        this.page = page;
    }

    public void handleBean(List<StoreRecommendBean> list) {
        presenter.loading = false;
        ((GoodsDetailView)presenter.view).showRecommends(list, page);
    }

    @Override
    public void onError(Throwable error) {
        presenter.loading = false;
        // On failure the reported page steps back by one, so a failed page 3 is reported as 2;
        // page 1 stays 1.
        int nextPage = page != 1 ? page - 1 : page;
        ((GoodsDetailView)presenter.view).showRecommendsError(error.getMessage(), nextPage);
    }

    @Override
    public void onNext(List<StoreRecommendBean> storeRecommendBeans) {
        handleBean(storeRecommendBeans);
    }
}
