/*
 * Saves the consult account from a store-config response into the presenter's preferences under
 * AppConstants.CONSULT_ACCOUNT. A null account leaves any earlier stored value in place, and
 * request errors are ignored.
 */
package com.talleza.tong.mvp.presenter;

import com.talleza.tong.mvp.model.store.StoreConfigBean;
import com.talleza.utilslibrary.config.AppConstants;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class StoreConfigObserver extends ApiSubscriber {
    final MainPresenter presenter;

    StoreConfigObserver(MainPresenter presenter) {
        this.presenter = presenter;
    }

    public void saveConsultAccount(StoreConfigBean bean) {
        if(bean.getConsult_account() != null) {
            this.presenter.helper.putValue(AppConstants.CONSULT_ACCOUNT, bean.getConsult_account());
        }

    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Object o) {
        this.saveConsultAccount((StoreConfigBean)o);
    }
}
