/*
 * Pages through goods search results using nine filter fields kept on the presenter. setParams
 * replaces them all and setExtraParams only three, and each page request reads their current
 * values.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.mvp.model.store.StoreRecommendBean;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

import java.util.List;

public class RecommendPresenter extends PagedPresenter<List<StoreRecommendBean>> {
    String type;
    String area;
    String category;
    String brand;
    String priceRange;
    String sort;
    String keyword;
    String tag;
    String extra;

    public RecommendPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public io.reactivex.Observable<ResponseBean<List<StoreRecommendBean>>> buildPageRequest(int page) {
        return buildRequest(page);
    }

    private io.reactivex.Observable<ResponseBean<List<StoreRecommendBean>>> buildRequest(int page) {
        // The request takes area before type, the reverse of the setParams order, so keep the two
        // in step when adding or moving a parameter.
        return getStoreUrl(this.activity).searchGoods(page, this.area, this.type, this.category, this.brand, this.priceRange, this.sort, this.keyword, this.tag, this.extra);
    }

    public void setParams(String type, String area, String category, String brand, String priceRange, String sort, String keyword, String tag, String extra) {
        this.type = type;
        this.area = area;
        this.category = category;
        this.brand = brand;
        this.priceRange = priceRange;
        this.sort = sort;
        this.keyword = keyword;
        this.tag = tag;
        this.extra = extra;
    }

    public void setExtraParams(String priceRange, String tag, String extra) {
        // type, area, category, brand, sort and keyword keep their earlier values, and fields
        // never set go out as null.
        this.priceRange = priceRange;
        this.tag = tag;
        this.extra = extra;
    }
}
