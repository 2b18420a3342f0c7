/*
 * Callbacks for a category detail screen: the loaded detail bean list, or the failure's Throwable.
 */
package com.talleza.tong.mvp.views.megaStore;

import com.talleza.tong.mvp.model.store.CategoryDetailBean;

import java.util.List;

public interface CategoryDetailView extends MegaStoreView {
    void showCategoryError(Throwable e);

    void showCategoryDetails(List<CategoryDetailBean> data);
}
