/*
 * Handles the order detail response for CrowUpOrderPresenter.loadOrderDetail. It hides progress
 * first, then shows a non-null detail or a retry toast. An error hides progress and toasts the
 * exception message.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.model.store.CrowUpOrderDetailBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class CrowUpOrderDetailCallback extends ApiSubscriber<CrowUpOrderDetailBean> {
    final CrowUpOrderPresenter presenter;

    CrowUpOrderDetailCallback(CrowUpOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(CrowUpOrderDetailBean detail) {
        super.onNext(detail);
        // Runs before the null check, so progress is cleared whatever the body contains; the view
        // is assumed to be attached.
        presenter.view.hideProgress();

        if (detail != null) {
            presenter.view.showResult(detail);
        } else {
            presenter.view.showToast("获取订单信息失败，请重试");
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.view.hideProgress();
        // The exception message is concatenated as is, so a null message shows as "null".
        presenter.view.showToast("获取订单信息失败 ：" + e.getMessage());
    }
}
