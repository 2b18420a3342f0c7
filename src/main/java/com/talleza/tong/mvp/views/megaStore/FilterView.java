package com.talleza.tong.mvp.views.megaStore;

import com.talleza.tong.mvp.model.store.FilterBean;

/**
 * Goods list view that also receives filter options and the end of their loading.
 */
public interface FilterView extends GoodsBaseView {

    void dismissLoading();

    void showFilter(FilterBean filterBean, boolean isChecked);
}
