/*
 * Handles the order code response for CrowUpOrderPresenter.loadOrderCode. It hides the progress
 * shown at request time, then shows a non-null code as a result or a retry toast for a null body.
 * An error hides progress and toasts the exception message.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.model.store.CrowUpOrderCodeBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class CrowUpOrderCodeCallback extends ApiSubscriber<CrowUpOrderCodeBean> {
    final CrowUpOrderPresenter presenter;

    CrowUpOrderCodeCallback(CrowUpOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(CrowUpOrderCodeBean code) {
        super.onNext(code);
        // Unlike AdvanceSaleDetailCallback, this does not check for null, so the view must still
        // be attached when the response arrives.
        presenter.view.hideProgress();

        if (code != null) {
            presenter.view.showResult(code);
        } else {
            presenter.view.showToast("获取订单信息失败，请重试");
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.view.hideProgress();
        // The message is appended directly, so a null message shows as "null".
        presenter.view.showToast("获取订单信息失败 ：" + e.getMessage());
    }
}
