/*
 * Completes a collect request started by SearchCodePresenter.toggleCollect: on success it marks
 * the bean as collected, redraws the adapter and posts code 20008 to OperaController; on failure
 * it shows the error message through the presenter's view.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.mvp.model.market.MarketStatusBean;
import com.talleza.tong.util.OperaController;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class SearchCollectCallback extends ApiSubscriber {
    final MarketStatusBean bean;
    final BaseQuickAdapter holder;
    final SearchCodePresenter presenter;

    SearchCollectCallback(SearchCodePresenter searchCodePresenter, MarketStatusBean bean, BaseQuickAdapter helper) {
        this.presenter = searchCodePresenter;
        this.bean = bean;
        holder = helper;
    }

    public void handleCollected(String result) {
        // onNext casts the response to String, so any other payload type throws ClassCastException
        // before this runs.
        super.onNext(result);
        bean.setIsCollect(1);
        holder.notifyDataSetChanged();
        OperaController.getInstance().doPost(20008, null);
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        presenter.view.showToast(t.getMessage());
    }

    @Override
    public void onNext(Object t) {
        handleCollected((String) t);
    }
}
