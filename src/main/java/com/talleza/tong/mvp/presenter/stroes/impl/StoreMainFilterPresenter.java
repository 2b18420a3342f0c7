/*
 * Feeds the paged base presenter the goods class list for the filter type set through
 * setFilterType.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.mvp.model.store.StoreMainFilterBean;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

import java.util.List;

/**
 * 商城筛选列表Presenter
 *
 */
public class StoreMainFilterPresenter extends PagedPresenter<List<StoreMainFilterBean>> {
    private int filterType;
    public StoreMainFilterPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public io.reactivex.Observable<ResponseBean<List<StoreMainFilterBean>>> buildPageRequest(int page) {
        // The page is not sent, so every page request repeats the same query; filterType is 0
        // until it is set.
        return getStoreUrl(mContext).getStoreGoodsClass(filterType);

    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }
}
