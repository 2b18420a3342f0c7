/*
 * Reports the cancelService result from ServiceDetailPresenter.requestServiceDetail to the view,
 * cast to ServiceDetailView. A String result calls showServiceDone, and an error calls showMessage
 * with the exception message, which may be null.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.views.megaStore.ServiceDetailView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class ServiceDetailObserver extends ApiSubscriber {
    final ServiceDetailPresenter owner;

    ServiceDetailObserver(ServiceDetailPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object t) {
        onServiceDone((String) t);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ((ServiceDetailView) owner.view).showMessage(e.getMessage());
    }

    public void onServiceDone(String t) {
        super.onNext(t);
        ((ServiceDetailView) owner.view).showServiceDone();
    }
}
