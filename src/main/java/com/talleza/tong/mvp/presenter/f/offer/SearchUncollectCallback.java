/*
 * Completes an uncollect request from SearchCodePresenter.toggleCollect: on success it clears the
 * bean's collected flag to 0, redraws the adapter and posts code 20008 to OperaController.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.mvp.model.market.MarketStatusBean;
import com.talleza.tong.util.OperaController;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class SearchUncollectCallback extends ApiSubscriber {
    final MarketStatusBean bean;
    final BaseQuickAdapter holder;
    final SearchCodePresenter presenter;

    SearchUncollectCallback(SearchCodePresenter searchCodePresenter, MarketStatusBean bean, BaseQuickAdapter helper) {
        this.presenter = searchCodePresenter;
        this.bean = bean;
        holder = helper;
    }

    public void handleUncollected(String result) {
        super.onNext(result);
        bean.setIsCollect(0);
        holder.notifyDataSetChanged();
        OperaController.getInstance().doPost(20008, null);
    }

    /**
     * Errors go only to ApiSubscriber's own handling; the bean's flag is left unchanged and
     * nothing is redrawn.
     */
    @Override
    public void onError(Throwable t) {
        super.onError(t);
    }

    @Override
    public void onNext(Object t) {
        handleUncollected((String) t);
    }
}
