/*
 * Receives the result of the cancel-all request started by the order list presenter. In both
 * outcomes it hides the progress indicator and shows a toast, and on success it also empties the
 * offers list shown by the adapter.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import com.talleza.tong.R;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class CancelAllObserver extends ApiSubscriber<String> {
    final OrderListPresenter presenter;

    CancelAllObserver(OrderListPresenter orderListPresenter) {
        this.presenter = orderListPresenter;
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        throwable.printStackTrace();
        // When the view has been detached the result is dropped and the list is left as it was.
        if (presenter.view == null)
            return;
        presenter.view.hideProgress();
        presenter.view.showToast(presenter.activity.getString(R.string.cancel_order_failed));
    }

    @Override
    public void onNext(String s) {
        super.onNext(s);
        if (presenter.view == null)
            return;
        presenter.view.hideProgress();
        presenter.view.showToast(presenter.activity.getString(R.string.cancel_roder_success));
        // The range is taken from the size before clearing, so it covers every row that was on
        // screen.
        presenter.adapter.notifyItemRangeRemoved(0, presenter.offers.size());
        presenter.offers.clear();
    }
}
