/*
 * Delivers the market list fetched by SearchCodePresenter.loadMarkets to SearchCodeActivity, or
 * shows the error message as a toast.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import com.talleza.tong.mvp.model.market.MarketStatusBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.List;

class SearchCodeListCallback extends ApiSubscriber {
    final SearchCodePresenter presenter;

    SearchCodeListCallback(SearchCodePresenter searchCodePresenter) {
        this.presenter = searchCodePresenter;
    }

    public void handleMarkets(List<MarketStatusBean> list) {
        super.onNext(list);
        // Both paths skip the UI once the activity is finishing; the view must still be attached,
        // since it is dereferenced for that check.
        if (!presenter.view.isFinishing()) {
            presenter.view.showSearchResults(list);
        }
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        if (!presenter.view.isFinishing()) {
            presenter.view.showToast(t.getMessage());
        }
    }

    @Override
    public void onNext(Object t) {
        handleMarkets((List) t);
    }
}
