/*
 * Delivers one page of recommended goods from StoreMainPresenter.loadRecommendGoods to the store
 * view, along with the page number captured when the request was made. Progress is hidden on
 * success and on error, and errors are only logged.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.util.Log;

import com.talleza.tong.mvp.model.store.StoreRecommendNewBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.List;

class RecommendGoodsCallback extends ApiSubscriber<List<StoreRecommendNewBean>> {
    final StoreMainPresenter presenter;
    final int page;

    RecommendGoodsCallback(StoreMainPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onNext(List<StoreRecommendNewBean> goods) {
        // Called for every page, although loadRecommendGoods shows progress only for page 1.
        presenter.storeView.hideProgress();
        presenter.storeView.showRecommends(goods, page);
    }

    @Override
    public void onError(Throwable e) {
        presenter.storeView.hideProgress();
        Log.e("===========","=====商品推荐error：" + e.getMessage());
    }
}
