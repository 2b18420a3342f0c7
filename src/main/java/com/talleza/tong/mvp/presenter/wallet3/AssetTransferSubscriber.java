/*
 * Handles the result of a transfer request for AccountTransPresenter. On success it hides
 * progress, toasts success and re-queries all user assets. On failure it hides progress and toasts
 * the failure string joined to the exception message with a full-width colon.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import com.talleza.tong.R;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class AssetTransferSubscriber extends ApiSubscriber<Object> {
    final AccountTransPresenter presenter;

    AssetTransferSubscriber(AccountTransPresenter presenterIn) {
        super();
        presenter = presenterIn;
    }

    @Override
    public void onNext(Object value) {
        super.onNext(value);
        presenter.transferView.hideProgress();
        presenter.transferView.showToast(presenter.activity.getString(R.string.account_trans_success));
        presenter.walletHelper.queryAllUserAssets();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        e.printStackTrace();
        presenter.transferView.hideProgress();
        presenter.transferView.showToast(presenter.activity.getString(R.string.account_trans_faile) + "：" + e.getMessage());
    }
}
