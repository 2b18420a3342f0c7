/*
 * Runs on the thread that built the presenter. For what 1, which CreateAccountSubscriber posts, it
 * refreshes all user assets and shows the imported wallet's mnemonic and pay password. Other what
 * values are ignored.
 */
package com.talleza.tong.mvp.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.talleza.tong.util.assest.WalletHelper;

class ImportWalletHandler extends Handler {
    final ImportWalletPresenter presenter;

    ImportWalletHandler(ImportWalletPresenter importWalletPresenter) {
        this.presenter = importWalletPresenter;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
            Bundle data = message.getData();
            String mnemonic = data.getString("mnemonic");
            String payPwd = data.getString("pay_pwd");
            // With no view attached the whole message is dropped, including the asset refresh.
            if (presenter.view != null) {
                WalletHelper.getInstance(presenter.activity).queryAllUserAssets();
                presenter.view.showTransferInfo(mnemonic, payPwd);
                presenter.view.hideProgress();
            }
        }
    }
}
