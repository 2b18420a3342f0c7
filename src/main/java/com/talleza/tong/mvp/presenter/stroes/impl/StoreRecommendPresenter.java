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
        // Builds the given page of recommendations for storeId.
        return getStoreUrl(activity)
                .getIndexRecommendGoods(String.valueOf(storeId), page);
    }

    /**
     * Sent as its decimal string, so 12 becomes "12".
     */
    private int storeId;

}
