/*
 * Loads the brand filter list for an extra parameter and shows it through FilterObserver in the
 * view kept by attachView.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.mvp.presenter.stroes.StoreEvalContract;
import com.talleza.tong.mvp.views.megaStore.FilterView;
import com.talleza.utilslibrary.mvp.view.BaseView;

public class StoreFilterPresenter extends BaseStorePresenter implements StoreEvalContract {
    FilterView view;

    public StoreFilterPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void attachView(BaseView baseView) {
        super.attachView(baseView);
        this.view = (FilterView) baseView;
    }

    @Override
    public void detachView() {
    }

    public void loadFilter(String extra, boolean showLoading) {
        // The showLoading argument becomes FilterObserver's showError flag, which only decides
        // whether an error toast appears.
        convert(getStoreUrl(this.activity).getBrandLists(extra), new FilterObserver(this, showLoading), false);
    }
}
