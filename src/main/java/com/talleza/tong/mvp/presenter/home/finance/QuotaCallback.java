/*
 * Handles the result of QuotaPresenter.submitQuota. On success the QuotaView gets the quota that
 * was submitted, together with its position; on failure it gets the error.
 */
package com.talleza.tong.mvp.presenter.home.finance;

import com.talleza.tong.mvp.model.home.QuotaBean;
import com.talleza.tong.mvp.views.home.QuotaView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class QuotaCallback extends ApiSubscriber {

    final QuotaPresenter presenter;
    final QuotaBean bean;
    /**
     * Position passed in by the caller of submitQuota and handed back unchanged to showQuota.
     */
    final int position;

    QuotaCallback(QuotaPresenter presenter, QuotaBean quota, int position) {
        this.presenter = presenter;
        this.bean = quota;
        this.position = position;
    }

    public void onQuotaSubmitted(QuotaBean result) {
        super.onNext(bean);
        ((QuotaView)presenter.view).showQuota(bean, position);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ((QuotaView)presenter.view).showError(e);
    }

    @Override
    public void onNext(Object o) {
        onQuotaSubmitted((QuotaBean) o);
    }
}
