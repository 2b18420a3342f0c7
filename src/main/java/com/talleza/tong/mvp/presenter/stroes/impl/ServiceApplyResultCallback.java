/*
 * Reports the result of the after-sales confirmation to the view: the return number on success, or
 * the exception message on error.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.model.store.ServiceResultBean;
import com.talleza.tong.mvp.views.megaStore.ServicePreviewView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

/**
 * presenter.view must be a ServicePreviewView, or both casts throw ClassCastException.
 */
class ServiceApplyResultCallback extends ApiSubscriber<ServiceResultBean> {
    final ServiceApplyPresenter presenter;
    ServiceApplyResultCallback(ServiceApplyPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Expects a non-null body, because getReturn_sn is read without a check.
     */
    @Override
    public void onNext(ServiceResultBean data) {
        ((ServicePreviewView) presenter.view).onApplySuccess(data.getReturn_sn());
    }

    @Override
    public void onError(Throwable e) {
        ((ServicePreviewView) presenter.view).onApplyFailed(e.getMessage());
    }
}
