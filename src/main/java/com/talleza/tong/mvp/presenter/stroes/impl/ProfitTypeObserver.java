/*
 * Passes the list of ProfitTypeBean from ProfitReturnDetailPresenter.loadReturnDetail to slot 0 of
 * the activity's loadData. Errors get only ApiSubscriber's handling, so the activity is not told
 * of them.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.model.store.ProfitTypeBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.List;

class ProfitTypeObserver extends ApiSubscriber {
    final ProfitReturnDetailPresenter owner;

    ProfitTypeObserver(ProfitReturnDetailPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object t) {
        onProfitTypesLoaded((List<ProfitTypeBean>) t);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    public void onProfitTypesLoaded(List<ProfitTypeBean> t) {
        super.onNext(t);
        owner.view.loadData(0, t);
    }
}
