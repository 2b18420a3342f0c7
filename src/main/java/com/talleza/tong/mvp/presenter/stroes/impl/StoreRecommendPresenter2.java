/*
 * Feeds the paged base presenter a goods list request for a page, combining the category, sort,
 * price range and type, area and brand that the setters store. Strings that were never set go as
 * null, and an unset category goes as 0.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.mvp.model.store.StoreRecommendBean;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

import java.util.List;

/**
 * 推荐商品列表Presenter
 *
 */
public class StoreRecommendPresenter2 extends PagedPresenter<List<StoreRecommendBean>> {
    private String minPrice;
    private String maxPrice;
    private String brand;
    private String priceType;
    private int categoryId;
    private String sortBy;
    private String area;

    public StoreRecommendPresenter2(Activity activity) {
        super(activity);
    }

    @Override
    public io.reactivex.Observable<ResponseBean<List<StoreRecommendBean>>> buildPageRequest(int page) {
        // The arguments follow getStoreGoodsList's parameter order, which differs from the field
        // order above.
        return getStoreUrl(mContext).getStoreGoodsList(page, categoryId, sortBy, minPrice, maxPrice, priceType, area, brand);
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * The type is stored as its decimal string, so 2 becomes "2"; min and max are kept exactly as
     * given.
     */
    public void setPriceRange(String minPrice, String maxPrice, int type) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.priceType = String.valueOf(type);
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }
}
