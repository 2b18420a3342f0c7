/*
 * Delivers second-level category lists from GoodsCategoryPresenter.loadCategoryDetails to the
 * presenter's view, which must be a CategoryDetailView or the cast fails.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.model.store.CategoryDetailBean;
import com.talleza.tong.mvp.views.megaStore.CategoryDetailView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.List;

class CategoryDetailCallback extends ApiSubscriber<List<CategoryDetailBean>> {

    final GoodsCategoryPresenter presenter;

    CategoryDetailCallback(GoodsCategoryPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Unlike LoadCallback, there is no isFinishing check, so results still reach the view after
     * the activity starts finishing.
     */
    @Override
    public void onNext(List<CategoryDetailBean> strings) {
        super.onNext(strings);
        ((CategoryDetailView) presenter.view).showCategoryDetails(strings);
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        ((CategoryDetailView) presenter.view).showCategoryError(error);
    }
}
