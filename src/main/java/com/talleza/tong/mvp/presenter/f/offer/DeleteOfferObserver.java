/*
 * Receives the result of cancelling one offer from the current-orders list and hides the progress
 * indicator. On success it removes the offer through the presenter's onOfferRemoved, which also
 * refreshes the view.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.market.Offer;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.talleza.walletlib.mvp.model.TransferSucceedBean;

class DeleteOfferObserver extends ApiSubscriber<TransferSucceedBean> {
    final OrderListPresenter presenter;
    final Offer offer;

    DeleteOfferObserver(OrderListPresenter orderListPresenter, Offer offer) {
        this.presenter = orderListPresenter;
        this.offer = offer;
    }

    public void handleSuccess(TransferSucceedBean transferSucceedBean) {
        super.onNext(transferSucceedBean);
        // With a detached view the result is dropped, so the offer stays in the list.
        if (presenter.view == null)
            return;
        presenter.view.hideProgress();
        presenter.onOfferRemoved(offer);
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        if (presenter.view == null)
            return;
        presenter.view.hideProgress();
        String errMsg=throwable.getMessage();
        // An error whose message equals the base_text_data1 resource string is treated as a
        // success and removes the offer. Any other error shows a prefixed toast with the raw
        // message.
        if(presenter.activity.getString(R.string.base_text_data1).equals(errMsg))
        {
            presenter.onOfferRemoved(offer);
        }
        else presenter.view.showToast("撤销失败:" + throwable.getMessage());
    }

    @Override
    public void onNext(TransferSucceedBean transferSucceedBean) {
        handleSuccess(transferSucceedBean);
    }
}
