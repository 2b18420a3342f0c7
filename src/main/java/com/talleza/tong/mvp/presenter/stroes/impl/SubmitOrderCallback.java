/*
 * On success, passes the payment parameter from CrowUpOrderPresenter.submitOrder to the view
 * through showMessage; on error, it hides progress and toasts the message.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.model.store.SubmitOrderBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class SubmitOrderCallback extends ApiSubscriber<SubmitOrderBean> {
    final CrowUpOrderPresenter presenter;

    SubmitOrderCallback(CrowUpOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(SubmitOrderBean orderIdBean) {
        super.onNext(orderIdBean);
        // Unlike onError, this path does not call hideProgress, and the body is read without a
        // null check.
        presenter.view.showMessage(orderIdBean.getParam());
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.view.hideProgress();
        presenter.view.showToast(e.getMessage());
    }
}
