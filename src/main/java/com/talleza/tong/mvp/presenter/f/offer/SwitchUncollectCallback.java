/*
 * Completes an uncollect request from SwitchCodePresenter.toggleCollect: on success it sets the
 * bean's flag to 0, posts code 20008 to OperaController, then redraws the adapter.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.mvp.model.market.MarketStatusBean;
import com.talleza.tong.util.OperaController;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class SwitchUncollectCallback extends ApiSubscriber {
    final MarketStatusBean bean;
    final BaseQuickAdapter holder;
    final SwitchCodePresenter presenter;

    SwitchUncollectCallback(SwitchCodePresenter switchCodePresenter, MarketStatusBean bean, BaseQuickAdapter helper) {
        this.presenter = switchCodePresenter;
        this.bean = bean;
        holder = helper;
    }

    public void handleUncollected(String result) {
        super.onNext(result);
        bean.setIsCollect(0);
        OperaController.getInstance().doPost(20008, null);
        holder.notifyDataSetChanged();
    }

    /**
     * Failures are left to ApiSubscriber alone; the bean's flag stays as it was, so nothing here
     * needs redrawing.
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
