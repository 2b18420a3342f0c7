/*
 * Shows the recharge address fetched by ExternalWithdrawPresenter.loadRechargeAddress, or a
 * failure toast on error.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.talleza.walletlib.mvp.model.ExternalRechargeAddress;

class RechargeAddressObserver extends ApiSubscriber<ExternalRechargeAddress> {
    final ExternalWithdrawPresenter presenter;

    RechargeAddressObserver(ExternalWithdrawPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(ExternalRechargeAddress address) {
        super.onNext(address);
        // A null body is ignored silently; no toast or view update follows.
        if (address != null) {
            //得到地址，显示出来。
            presenter.walletView.showRechargeAddress(address);
        }
    }
    @Override
    public void onError(Throwable t) {
        super.onError(t);
        // No progress indicator is hidden here, because loadRechargeAddress shows none.
        presenter.walletView.showToast("获取地址失败");
    }
}
