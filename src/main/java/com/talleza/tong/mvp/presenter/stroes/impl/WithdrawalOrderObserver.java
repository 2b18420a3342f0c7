/*
 * Hands a StoreWithdrawalOrder from ProfitOrdersPresenter's request to showOrders, along with the
 * presenter's current page and pageSize. It hides the progress indicator whether the request
 * succeeds or fails.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.model.store.StoreWithdrawalOrder;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class WithdrawalOrderObserver extends ApiSubscriber {

    final ProfitOrdersPresenter owner;

    WithdrawalOrderObserver(ProfitOrdersPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object t) {
        onOrderLoaded((StoreWithdrawalOrder) t);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        owner.view.hideProgress();
        owner.view.showToast("获取订单失败:" + e.getMessage());
    }

    public void onOrderLoaded(StoreWithdrawalOrder t) {
        super.onNext(t);
        owner.view.hideProgress();
        // page is read when the response arrives, so a nextPage call made in between changes the
        // number that is passed.
        owner.view.showOrders(t, owner.page, owner.pageSize);
    }
}
