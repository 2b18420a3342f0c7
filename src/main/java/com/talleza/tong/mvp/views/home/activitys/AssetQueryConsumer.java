/*
 * RxJava consumer for asset-query messages on the transfer screen. A message carrying an exception
 * is shown as a toast; otherwise the presenter queries the account's assets again.
 */
package com.talleza.tong.mvp.views.home.activitys;

import com.talleza.tong.util.helpers.rxbus.RxAssetQueryMessage;

import io.reactivex.functions.Consumer;

class AssetQueryConsumer implements Consumer {

    final TransferAccountActivity activity;

    AssetQueryConsumer(TransferAccountActivity act) {
        activity = act;
    }

    public void onAssetQuery(RxAssetQueryMessage message) throws Exception {

        if (message.getE() != null) {
            // String.valueOf turns a null exception message into the text "null" instead of
            // throwing.
            activity.showToast(String.valueOf(message.getE().getMessage()));
            return;
        }

        activity.transferPresenter.queryAccountAsset(false);
    }

    @Override
    public void accept(Object o) throws Exception {
        // The Consumer is raw, so the object is cast; anything other than an RxAssetQueryMessage
        // throws ClassCastException.
        onAssetQuery((RxAssetQueryMessage)o);
    }
}
