/*
 * Finishes the order submission started by AdvanceSalePreviewPresenter.submitOrder. A returned
 * bean leads to navigateAfterSubmit with its param, and a null bean or an error both end in
 * onSubmitFailed.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.model.store.SubmitOrderBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class SubmitOrderCallback2 extends ApiSubscriber<SubmitOrderBean> {
    final AdvanceSalePreviewPresenter presenter;
    SubmitOrderCallback2(AdvanceSalePreviewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(SubmitOrderBean bean) {
        super.onNext(bean);
        // A null bean is treated as a failure and reported with a fixed message through the same
        // onSubmitFailed used for errors.
        if(bean!=null){
            presenter.view.navigateAfterSubmit(bean.getParam());
        }else{
            presenter.view.onSubmitFailed("返回数据错误");
        }
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        presenter.view.onSubmitFailed(t.getMessage());
    }
}
