/*
 * Subscriber for a transfer query made by TransferPresenter. Success shows the TransTransBean
 * result; an error shows the exception message. Both paths hide progress first.
 */
package com.talleza.tong.mvp.presenter.wallet2;

import com.talleza.tong.mvp.model.wallet.TransTransBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class TransferCallback extends ApiSubscriber {
    final TransferPresenter presenter;

    TransferCallback(TransferPresenter presenter) {
        this.presenter = presenter;
    }

    public void onTransResult(TransTransBean bean) {
        super.onNext(bean);
        // TransferPresenter.detachView sets view to null, so a reply arriving after detaching is
        // ignored.
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideProgress();
        presenter.view.showTransResult(bean);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        e.printStackTrace();
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideProgress();
        presenter.view.showToast(e.getMessage());
    }

    @Override
    public void onNext(Object o) {
        onTransResult((TransTransBean) o);
    }
}
