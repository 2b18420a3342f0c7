package com.talleza.tong.mvp.views.megaStore;

import com.talleza.tong.mvp.model.store.GoodsInfoBean;
import com.talleza.tong.mvp.model.store.StoreRecommendBean;

import java.util.List;

/**
 * Extends raw MegaStoreView, so showBaseInfo receives Object. Goods info, recommendations and
 * the collect state have separate callbacks.
 */
public interface GoodsDetailView extends MegaStoreView {

    void showGoodsInfo(GoodsInfoBean info);

    void showGoodsInfoError(String msg);

    void showRecommendsError(String msg, int loadType);

    void showRecommends(List<StoreRecommendBean> beans, int loadType);

    void onCollectSuccess();

    void onCancelCollectSuccess();
}
