/*
 * Caches the banner list as JSON under "STORE_BANNER_DATA" and shows it.
 * StoreMainPresenter.loadStoreMain reads the same key back through StoreBannerTypeToken. An error
 * shows its message.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.google.gson.Gson;
import com.talleza.tong.mvp.model.store.StoreBannerBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.List;

class StoreBannerCallback extends ApiSubscriber<List<StoreBannerBean>> {
    private final StoreMainPresenter presenter;

    StoreBannerCallback(StoreMainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<StoreBannerBean> banners) {
        // A null list is not cached, so the previous cached JSON stays; the view still receives
        // the null.
        if (banners != null) {
            Gson gson = new Gson();
            presenter.cache.putValue("STORE_BANNER_DATA", gson.toJson(banners));
        }
        presenter.storeView.showBanners(banners);
    }

    @Override
    public void onError(Throwable e) {
        presenter.storeView.showMessage(e.getMessage());
    }
}
