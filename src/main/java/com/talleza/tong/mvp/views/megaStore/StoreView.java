/*
 * Store home view contract: messages, a banner list, recommendations tagged with a load type, and
 * categories each arrive through their own callback, on top of the raw MegaStoreView.
 */
package com.talleza.tong.mvp.views.megaStore;

import com.talleza.tong.mvp.model.store.CategoryBean;
import com.talleza.tong.mvp.model.store.StoreBannerBean;
import com.talleza.tong.mvp.model.store.StoreRecommendNewBean;

import java.util.List;

public interface StoreView extends MegaStoreView {

    void showMessage(String msg);

    void showBanners(List<StoreBannerBean> banners);

    void showRecommends(List<StoreRecommendNewBean> recommends, int loadType);

    void showCategories(List<CategoryBean> categories);
}
