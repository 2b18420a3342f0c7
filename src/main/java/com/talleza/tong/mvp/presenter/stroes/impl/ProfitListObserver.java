/*
 * Handles a page of ProfitListBean records for ProfitReturnDetailPresenter.loadProfitRecords, and
 * hides the progress indicator on both success and failure.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.model.store.ProfitListBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.List;

class ProfitListObserver extends ApiSubscriber {
    final ProfitReturnDetailPresenter owner;

    ProfitListObserver(ProfitReturnDetailPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object t) {
        onProfitListLoaded((List<ProfitListBean>) t);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        owner.view.hideProgress();
    }

    public void onProfitListLoaded(List<ProfitListBean> t) {
        super.onNext(t);
        owner.view.hideProgress();
        // Slot 1 of the activity's loadData receives the records, while ProfitTypeObserver uses
        // slot 0 for the type list.
        owner.view.loadData(1, t);
    }
}
