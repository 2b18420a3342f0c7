/*
 * Holds the activity and the attached view for store presenters built on BaseRequestPresenter; it
 * sends no requests of its own.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.presenter.stroes.StoreRequestContract;
import com.talleza.tong.mvp.views.megaStore.GoodsBaseView;
import com.talleza.utilslibrary.mvp.view.BaseView;

public class BaseStorePresenter extends BaseRequestPresenter implements StoreRequestContract {
    protected final Activity activity;

    protected GoodsBaseView view;

    public BaseStorePresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * A view that is not a GoodsBaseView throws ClassCastException here, and detachView leaves the
     * field set.
     */
    public void attachView(BaseView view) {
        this.view = (GoodsBaseView) view;
    }

    @Override
    public void detachView() {

    }
}
