/*
 * Fetches the names of hot goods for the store type set through setStoreType.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

import java.util.List;

public class StoreListPresenter extends StorePresenter<List<String>> {
    int storeType;
    public StoreListPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public io.reactivex.Observable<ResponseBean<List<String>>> buildExtraRequest() {
        return null;
    }

    @Override
    public io.reactivex.Observable<ResponseBean<List<String>>> buildRequest() {
        // storeType is 0 until setStoreType is called; buildExtraRequest returns null.
        return getStoreUrl(mContext).getStoreHotGoodsNames(storeType);
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }
}
