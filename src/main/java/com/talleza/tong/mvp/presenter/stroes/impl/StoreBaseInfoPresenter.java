/*
 * Loads a store's base info for the id set through setStoreId, and toggles whether the store is
 * collected. saveStoreBaseInfo sends only the id; the status it receives stays local and is
 * flipped by StoreBaseInfoCallback before it reaches the view.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.mvp.model.store.StoreBaseInfoBean;
import com.talleza.tong.mvp.presenter.stroes.StoreInvoiceContract;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

/**
 * 商城基础信息Presenter
 *
 */
public class StoreBaseInfoPresenter extends StorePresenter<StoreBaseInfoBean> implements StoreInvoiceContract {
    /**
     * 0 until setStoreId is called, and buildRequest sends it as is.
     */
    private int storeId;

    public StoreBaseInfoPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public io.reactivex.Observable<ResponseBean<StoreBaseInfoBean>> buildExtraRequest() {
        return null;
    }

    @Override
    public io.reactivex.Observable<ResponseBean<StoreBaseInfoBean>> buildRequest() {
        return getStoreUrl(mContext).getStoreBaseInfo(storeId);
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    /**
     * The id argument is sent instead of storeId, so the two can differ.
     */
    public void saveStoreBaseInfo(int id, int status) {
        convert(getStoreUrl(mContext).collectStoreOrNot(id),
                new StoreBaseInfoCallback(this, status), false);
    }
}
