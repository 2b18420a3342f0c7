/*
 * Handles an asset query message for the transfer presenter. An error shows a toast, a returned
 * assets bean triggers a balance reload, and a message with neither shows the login error string.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import com.talleza.tong.R;
import com.talleza.tong.util.helpers.rxbus.RxAssetQueryMessage;

import io.reactivex.functions.Consumer;

class AssetQueryConsumer implements Consumer {
    final AccountTransPresenter presenter;

    AssetQueryConsumer(AccountTransPresenter presenterIn) {
        presenter = presenterIn;
    }

    public void handleAssetQuery(RxAssetQueryMessage message) throws Exception {
        // The error is checked first, so it wins even when an assets bean is also present.
        if (message.getE() != null) {
            presenter.transferView.showToast(String.valueOf(message.getE()));
        } else if (message.getAllUserAssetsBean() != null) {
            presenter.loadBalances();
        } else {
            presenter.transferView.showToast(presenter.activity.getString(R.string.assest_error_to_login));
        }
    }

    /**
     * The untyped accept casts to RxAssetQueryMessage, so any other message type throws
     * ClassCastException.
     */
    @Override
    public void accept(Object message) throws Exception {
        handleAssetQuery((RxAssetQueryMessage) message);
    }
}
