/*
 * Delivers presale orders loaded by AdvanceSaleOrdersPresenter to its view and hides the progress
 * indicator on both outcomes. An error gives the view null data plus a toast with the message.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.model.store.CrowUpListBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.List;

class AdvanceSaleOrdersCallback extends ApiSubscriber<CrowUpListBean> {
    final AdvanceSaleOrdersPresenter presenter;
    /**
     * In the shown call from AdvanceSaleOrdersPresenter.loadOrders, this receives the requested
     * page number, not the status code, and is passed back to showOrders unchanged.
     */
    final int type;
    AdvanceSaleOrdersCallback(AdvanceSaleOrdersPresenter presenter, int type) {
        this.presenter=presenter;
        this.type = type;
    }

    @Override
    public void onNext(CrowUpListBean bean) {
        super.onNext(bean);
        presenter.view.hideProgress();
        // A null bean becomes a null list, matching what onError sends.
        List data = bean!=null?bean.getData():null;
        presenter.view.showOrders(data, type);
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        presenter.view.hideProgress();
        presenter.view.showOrders(null, type);
        presenter.view.showToast(t.getMessage());
    }
}
