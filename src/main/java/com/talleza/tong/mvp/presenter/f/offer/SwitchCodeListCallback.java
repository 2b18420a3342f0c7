/*
 * Passes the market list from SwitchCodePresenter.loadMarkets to the view's showStatusList, or
 * shows the error message as a toast.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import com.talleza.tong.mvp.model.market.MarketStatusBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.List;

class SwitchCodeListCallback extends ApiSubscriber {
    final SwitchCodePresenter presenter;

    SwitchCodeListCallback(SwitchCodePresenter switchCodePresenter) {
        this.presenter = switchCodePresenter;
    }

    public void handleMarkets(List<MarketStatusBean> list) {
        super.onNext(list);
        // The view is dereferenced without a check, so the presenter must still be attached when
        // the response arrives.
        presenter.view.showStatusList(list);
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        presenter.view.showToast(t.getMessage());
    }

    @Override
    public void onNext(Object t) {
        handleMarkets((List) t);
    }
}
