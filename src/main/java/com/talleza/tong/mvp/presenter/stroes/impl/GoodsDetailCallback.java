/*
 * Passes goods info from GoodsDetailPresenter.loadGoodsDetail to the GoodsDetailView, or its error
 * message on failure.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.util.Log;

import com.talleza.tong.mvp.model.store.GoodsInfoBean;
import com.talleza.tong.mvp.views.megaStore.GoodsDetailView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class GoodsDetailCallback extends ApiSubscriber<GoodsInfoBean> {

    final GoodsDetailPresenter presenter;

    GoodsDetailCallback(GoodsDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Neither this path nor onError calls the ApiSubscriber super method, so the base handling
     * never runs for this request.
     */
    public void handleBean(GoodsInfoBean bean) {
        ((GoodsDetailView)presenter.view).showGoodsInfo(bean);
    }

   @Override
   public void onError(Throwable e) {
       Log.e("==========", "e = "+e.getMessage());
       ((GoodsDetailView)presenter.view).showGoodsInfoError(e.getMessage());
    }

    @Override
    public void onNext(GoodsInfoBean goodsInfoBean) {
        handleBean(goodsInfoBean);
    }
}
