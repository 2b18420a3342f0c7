/*
 * Completes a collect request from SwitchCodePresenter.toggleCollect: on success it sets the
 * bean's flag to 1, posts code 20008 to OperaController and then redraws the adapter; on failure
 * it shows the error message through the presenter's view, which must still be attached.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.mvp.model.market.MarketStatusBean;
import com.talleza.tong.util.OperaController;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class SwitchCollectCallback extends ApiSubscriber {
    final MarketStatusBean bean;
    final BaseQuickAdapter holder;
    final SwitchCodePresenter presenter;

    SwitchCollectCallback(SwitchCodePresenter switchCodePresenter, MarketStatusBean bean, BaseQuickAdapter helper) {
        this.presenter = switchCodePresenter;
        this.bean = bean;
        holder = helper;
    }

    public void handleCollected(String result) {
        // onNext casts the payload to String; another type throws ClassCastException before this
        // runs.
        super.onNext(result);
        bean.setIsCollect(1);
        OperaController.getInstance().doPost(20008, null);
        holder.notifyDataSetChanged();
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
