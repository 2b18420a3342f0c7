/*
 * Loads goods categories in two levels. load() fetches the first level through buildRequest and
 * LoadCallback, and loadCategoryDetails fetches the second level for one category id through
 * CategoryDetailCallback.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.mvp.model.store.CategoryBean;
import com.talleza.tong.mvp.presenter.stroes.StoreCategoryContract;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

import java.util.List;

public class GoodsCategoryPresenter extends StorePresenter<List<CategoryBean>> implements StoreCategoryContract {

    public GoodsCategoryPresenter(Activity mContext) {
        super(mContext);
    }

    @Override
    public io.reactivex.Observable<ResponseBean<List<CategoryBean>>> buildRequest() {
        return getStoreUrl(mContext).getFirstCategoryList();
    }

    /**
     * Returns null, so loadExtra() sends nothing.
     */
    @Override
    public io.reactivex.Observable<ResponseBean<List<CategoryBean>>> buildExtraRequest() {
        return null;
    }

    /**
     * The attached view must also be a CategoryDetailView, since the callback casts to it.
     */
    public void loadCategoryDetails(String categoryId) {
        convert(getStoreUrl(mContext).getSecondCategoryList(categoryId),
                new CategoryDetailCallback(this),
                false);
    }
}
