/*
 * Receives one page of the presale project list requested by AdvanceSalePresenter and hands it to
 * the view, together with the page number it was requested for. The progress indicator is hidden
 * on success and on failure alike.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.model.store.CrowUpListBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.List;

class AdvanceSaleCallback extends ApiSubscriber<CrowUpListBean> {
    final AdvanceSalePresenter presenter;
    /**
     * The page number captured when the request was made, passed back unchanged to showProjects so
     * each response is tied to the page that asked for it.
     */
    final int currentPage;

    AdvanceSaleCallback(AdvanceSalePresenter advanceSalePresenter, int currentPage) {
        this.presenter =advanceSalePresenter;
        this.currentPage = currentPage;
    }

    @Override
    public void onNext(CrowUpListBean bean) {
        super.onNext(bean);
        presenter.view.hideProgress();
        // A null bean becomes a null list, so the view gets the same null data it gets on the
        // error path.
        List data =  bean != null ? bean.getData() : null;
        presenter.view.showProjects(data,currentPage);
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        presenter.view.hideProgress();
        presenter.view.showProjects(null,currentPage);
        // The toast comes after the empty page has been delivered.
        presenter.view.showToast(t.getMessage());
    }
}
