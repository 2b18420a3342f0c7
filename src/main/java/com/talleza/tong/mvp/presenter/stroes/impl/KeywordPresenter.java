/*
 * Loads hot search keywords and hands them, through KeywordObserver, to the view kept by
 * attachView.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.mvp.presenter.stroes.StoreCartContract;
import com.talleza.tong.mvp.views.megaStore.KeywordView;
import com.talleza.utilslibrary.mvp.view.BaseView;

public class KeywordPresenter extends BaseStorePresenter implements StoreCartContract {
    KeywordView view;

    public KeywordPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void attachView(BaseView baseView) {
        super.attachView(baseView);
        // This typed reference is what KeywordObserver calls; a view that is not a KeywordView
        // throws ClassCastException here.
        this.view = (KeywordView) baseView;
    }

    @Override
    public void detachView() {
    }

    public void loadKeywords() {
        convert(getStoreUrl(this.activity).getHotKeywords(), new KeywordObserver(this), false);
    }
}
