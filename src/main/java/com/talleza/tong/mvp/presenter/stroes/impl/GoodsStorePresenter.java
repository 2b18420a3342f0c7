/*
 * Feeds the paged base presenter a store search request for the given page and the keyword set
 * through setKeyword; before setKeyword the keyword is null.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.mvp.model.store.GoodsStoreBean;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

import java.util.List;

public class GoodsStorePresenter extends PagedPresenter<List<GoodsStoreBean>> {
    String keyword;

    public GoodsStorePresenter(Activity activity) {
        super(activity);
    }

    private io.reactivex.Observable<ResponseBean<List<GoodsStoreBean>>> requestGoods(int page) {
        // Unlike most sibling presenters, this one sends the page number, so each page returns
        // different results; activity is not declared in this class.
        return getStoreUrl(activity).searchStore(page, this.keyword);
    }

    @Override
    public io.reactivex.Observable<ResponseBean<List<GoodsStoreBean>>> buildPageRequest(int page) {
        return requestGoods(page);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
