/*
 * Stores the consult account from the mall config, so StoreMainPresenter.loadStoreConfig stops
 * requesting it; errors are ignored, and the next load tries again.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.model.store.StoreConfigBean;
import com.talleza.utilslibrary.config.AppConstants;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class StoreConfigCallback extends ApiSubscriber<StoreConfigBean> {
    final StoreMainPresenter presenter;

    StoreConfigCallback(StoreMainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(StoreConfigBean config) {
        // A null account is not stored, so the key stays empty and later loads request the config
        // again; config itself is not checked for null.
        if (config.getConsult_account() != null) {
            presenter.cache.putValue(AppConstants.CONSULT_ACCOUNT, config.getConsult_account());
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
