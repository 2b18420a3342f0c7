/*
 * Home screen view contract built on MegaStoreView: it receives the home block, the home data, a
 * page of recommended stores with its page number, and a tip task with its order id.
 */
package com.talleza.tong.mvp.views.home;

import com.talleza.tong.mvp.model.home.HomeBlockBean;
import com.talleza.tong.mvp.model.home.HomeData;
import com.talleza.tong.mvp.model.news.TipTaskBean;
import com.talleza.tong.mvp.model.store.StoreRecommendNewBean;
import com.talleza.tong.mvp.views.megaStore.MegaStoreView;

import java.util.List;

public interface HomeView extends MegaStoreView{
    void showHomeBlock(HomeBlockBean block);

    void showHomeData(HomeData data);

    void showRecommendStores(List<StoreRecommendNewBean> stores, int page);

    void showTipTask(TipTaskBean task, String orderId);
}
