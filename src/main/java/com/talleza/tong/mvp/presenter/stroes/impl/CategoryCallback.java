/*
 * Passes the navigation categories from StoreMainPresenter.loadCategories straight to the store
 * view; an error is only logged and leaves the view unchanged.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.util.Log;

import com.talleza.tong.mvp.model.store.CategoryBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.List;

class CategoryCallback extends ApiSubscriber<List<CategoryBean>> {
    final StoreMainPresenter presenter;

    CategoryCallback(StoreMainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<CategoryBean> catrgories) {
        // There is no null check, so storeView must already be set by attachView when the response
        // arrives.
        presenter.storeView.showCategories(catrgories);
    }

    @Override
    public void onError(Throwable e) {
        Log.e("===========","=====商城导航栏error：" + e.getMessage());
    }
}
