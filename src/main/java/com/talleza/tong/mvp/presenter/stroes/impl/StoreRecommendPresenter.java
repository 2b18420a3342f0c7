/*
 * Builds each page request for recommended goods for PagedPresenter, passing the stored id and the
 * page number to getIndexRecommendGoods.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.mvp.model.store.StoreRecommendBean;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

import java.util.List;

/**
 * 实体商城首页加载执行器
 */

public class StoreRecommendPresenter extends PagedPresenter<List<StoreRecommendBean>> {

    public StoreRecommendPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public io.reactivex.Observable<ResponseBean<List<StoreRecommendBean>>> buildPageRequest(int page) {
        // String.valueOf turns a null id set through setStoreId into the text "null" rather than
        // failing.
        return getStoreUrl(activity)
                .getIndexRecommendGoods(String.valueOf(storeId), page);
    }

    /**
     * The goods_id the recommendations are for, sent as it is; "0" until setStoreId is called.
     */
    private String storeId = "0";

    /**
     * Affects only requests built after this call; pages already loaded are not fetched again
     * here.
     */
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

}
