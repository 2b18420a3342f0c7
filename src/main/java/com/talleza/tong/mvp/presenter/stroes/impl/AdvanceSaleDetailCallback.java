/*
 * Delivers the crowd project detail response to the presenter's view. A detail is shown, and a
 * null body or an error becomes a toast. The progress indicator is hidden in every case where a
 * view is still attached.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.model.store.CrowUpProjectDetailBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class AdvanceSaleDetailCallback extends ApiSubscriber<CrowUpProjectDetailBean> {
    final AdvanceSaleDetailPresenter presenter;

    AdvanceSaleDetailCallback(AdvanceSaleDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(CrowUpProjectDetailBean detail) {
        super.onNext(detail);

        // detachView sets the view to null, so a response that arrives after the screen is
        // detached is dropped here.
        if (presenter.view == null) {
            return;
        }

        if (detail != null) {
            presenter.view.showProjectDetail(detail);
        } else {
            presenter.view.showToast("获取商品信息失败，请重试");
        }

        // Hidden only after showing the detail or the toast, so the progress indicator covers the
        // whole update.
        presenter.view.hideProgress();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);

        if (presenter.view == null) {
            return;
        }

        presenter.view.hideProgress();
        // The exception message is appended as is, so a null message shows as "null".
        presenter.view.showToast("获取商品信息失败 ：" + e.getMessage());
    }
}
