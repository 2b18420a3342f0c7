/*
 * RxJava consumer that shows a toast on the wallet screen when an asset query message carries an
 * error. accept simply forwards each message to showError.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import com.talleza.tong.util.helpers.rxbus.RxAssetQueryMessage;

import io.reactivex.functions.Consumer;

class AssetQueryErrorConsumer implements Consumer<RxAssetQueryMessage> {
	final CreateWallet wallet;

	AssetQueryErrorConsumer(CreateWallet wallet) {
		this.wallet = wallet;
	}

	public void showError(RxAssetQueryMessage message) throws Exception {
		// When the message has no error, nothing is shown.
		if (message.getE() != null) {
			wallet.showToast(String.valueOf(message.getE()));
		}

	}

	@Override
	public void accept(RxAssetQueryMessage message) throws Exception {
		showError(message);
	}
}
