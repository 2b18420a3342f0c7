package com.talleza.tong.mvp.views.megaStore;

import com.talleza.tong.mvp.model.store.GoodsInfoBean;
import com.talleza.tong.mvp.model.store.StoreRecommendBean;

import java.util.List;

/**
 * Extends raw MegaStoreView, so showBaseInfo receives Object. Goods info, counts and
 * recommendations have separate callbacks.
 */
public interface GoodsDetailView extends MegaStoreView {

    void showGoodsInfo(GoodsInfoBean info);

    void showMessage(String msg);

    void showCount(String count, int loadType);

    void showRecommends(List<StoreRecommendBean> beans, int loadType);

    void showLoading();

    void hideLoading();
}
