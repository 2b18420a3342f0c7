/*
 * Gives store presenters one request cycle. Subclasses build a main request and an extra request,
 * and load() or loadExtra() sends whichever is non-null. Results go to LoadCallback or
 * ExtraCallback and from there to the MegaStoreView. T is the payload type inside ResponseBean.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.mvp.presenter.stroes.PresenterContract;
import com.talleza.tong.mvp.views.megaStore.MegaStoreView;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

/**
 * Base presenter for mega stores.
 */
public abstract class StorePresenter<T> extends BaseOperationPresenter implements PresenterContract {
    public MegaStoreView view;
    public final Activity activity;

    public StorePresenter(Activity mContext) {
        this.activity = mContext;
    }

    /**
     * A view that is not a MegaStoreView throws ClassCastException here, and detachView leaves the
     * field set.
     */
    public void attachView(BaseView view) {
        this.view = (MegaStoreView)view;
    }

    @Override
    public void detachView() {

    }

    public abstract io.reactivex.Observable<ResponseBean<T>> buildRequest();

    public abstract io.reactivex.Observable<ResponseBean<T>> buildExtraRequest();

    /**
     * Unlike load(), this uses the two-argument form of convert.
     */
    public void loadExtra() {
        io.reactivex.Observable<ResponseBean<T>> observable = buildExtraRequest();
        if (observable != null) {
            convert(observable,
                    new ExtraCallback(this));
        }
    }

    public void load() {
        io.reactivex.Observable<ResponseBean<T>> observable = buildRequest();
        if (observable != null) {
            convert(observable,
                      new LoadCallback(this),
                      false);
        }
    }
}
