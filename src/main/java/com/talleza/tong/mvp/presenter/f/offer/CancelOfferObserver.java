/*
 * Receives the result of cancelling one offer from the detail screen and passes the outcome to the
 * cancel-offer presenter. onNext delegates to handleSuccess, which closes the screen through
 * onCancelSuccess.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.market.Offer;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.talleza.walletlib.mvp.model.TransferSucceedBean;

class CancelOfferObserver extends ApiSubscriber<TransferSucceedBean> {
    final CancelOfferPresenter presenter;
    final Offer order;

    CancelOfferObserver(CancelOfferPresenter cancelOfferPresenter, Offer order) {
        this.presenter = cancelOfferPresenter;
        this.order = order;
    }

    public void handleSuccess(TransferSucceedBean transferSucceedBean) {
        super.onNext(transferSucceedBean);
        presenter.onCancelSuccess(order);
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        String error = throwable.getMessage();
        // An error whose message equals the base_text_data1 resource string is handled exactly
        // like a success. Any other error shows a toast with a fixed prefix and the raw message,
        // and the screen stays open.
        if (presenter.activity.getString(R.string.base_text_data1).equals(error)) {
            presenter.onCancelSuccess(order);
        }else
            presenter.view.showToast("撤销失败:" + throwable.getMessage());
    }

    @Override
    public void onNext(TransferSucceedBean transferSucceedBean) {
        handleSuccess(transferSucceedBean);
    }
}
