package com.talleza.tong.mvp.views.megaStore;

import com.talleza.tong.mvp.model.store.FilterBean;

/**
 * Goods list view that also receives filter options and a loading signal.
 */
public interface FilterView extends GoodsBaseView {

    void showLoading();

    void showFilter(FilterBean filterBean, boolean isChecked);
}
