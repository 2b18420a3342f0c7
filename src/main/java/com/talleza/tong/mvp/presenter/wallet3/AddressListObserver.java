/*
 * Delivers the result of a wallet-address list request to the view under code 0, the same code
 * AddressDeleteObserver does not use. It hides progress, then calls loadData with a non-empty list
 * or loadNoData for a null or empty one.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.text.TextUtils;

import com.talleza.tong.R;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.talleza.walletlib.mvp.model.ExternalWalletAddress;

import java.util.List;

class AddressListObserver extends ApiSubscriber {
    final WalletAddressPresenter presenter;

    AddressListObserver(WalletAddressPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    public void handleAddresses(List<ExternalWalletAddress> externalWalletAddressList) {
        super.onNext(externalWalletAddressList);
        presenter.view.hideProgress();
        if (externalWalletAddressList != null && externalWalletAddressList.size() > 0) {
            presenter.view.loadData(0, externalWalletAddressList);
        } else {
            presenter.view.loadNoData(0);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        e.printStackTrace();
        presenter.view.hideProgress();
        presenter.view.loadNoData(0);
        // Errors always end in the no-data state; the failure toast is skipped when the message
        // equals the data_empty string, so an empty result reported as an error stays silent.
        if (!TextUtils.equals(e.getMessage(), presenter.activity.getString(R.string.data_empty)))
            presenter.view.showToast("获取地址失败");
    }

    @Override
    public void onNext(Object o) {
        this.handleAddresses((List<ExternalWalletAddress>) o);
    }
}
