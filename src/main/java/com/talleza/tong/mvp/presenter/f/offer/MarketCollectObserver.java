/*
 * Handles the reply to MarketStatusPresenter.loadCollectList. It casts each emission to a list of
 * CollectBean and passes it to the presenter's view, cast to MarketCollectListView. Errors go to
 * that view's showError2.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import com.talleza.tong.mvp.model.market.CollectBean;
import com.talleza.tong.mvp.views.market.MarketCollectListView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.List;

class MarketCollectObserver extends ApiSubscriber {
    final MarketStatusPresenter presenter;

    MarketCollectObserver(MarketStatusPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * If the attached view does not implement MarketCollectListView, the cast throws
     * ClassCastException both here and in onError.
     */
    public void onSuccess(List<CollectBean> list) {
        super.onNext(list);
        ((MarketCollectListView) presenter.view).showCollectList(list);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ((MarketCollectListView) presenter.view).showError2(e);
    }

    @Override
    public void onNext(Object o) {
        onSuccess((List) o);
    }
}
