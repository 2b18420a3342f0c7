/*
 * Delivers the merchant lookup from queryMerchantInfo to ExternalPaymentPresenter's view. Progress
 * is hidden in every case. The view's loadData gets code 0 with the info, or code 1 with null when
 * the response carries no info.
 */
package com.talleza.tong.mvp.presenter;

import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.talleza.walletlib.mvp.model.ExterMerchantInfo;

class MerchantInfoObserver extends ApiSubscriber {
    final ExternalPaymentPresenter presenter;

    MerchantInfoObserver(ExternalPaymentPresenter presenter) {
        this.presenter = presenter;
    }

    public void onMerchantInfo(ExterMerchantInfo merchantInfo) {
        super.onNext(merchantInfo);
        presenter.view.hideProgress();
        if (merchantInfo != null) {
            presenter.view.loadData(0, merchantInfo);
        } else {
            presenter.view.loadData(1, null);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        // On any error, the toast is shown first and then progress is hidden.
        presenter.view.showToast(throwable.getMessage());
        presenter.view.hideProgress();
    }

    @Override
    public void onNext(Object o) {
        onMerchantInfo((ExterMerchantInfo) o);
    }
}
