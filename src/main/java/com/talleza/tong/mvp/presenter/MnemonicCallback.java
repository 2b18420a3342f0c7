/*
 * Takes a server reply that holds the mnemonic for a keystore pair and forwards it to
 * WalletPresenter's handler as message 1. The bundle uses the same keys as DecryptKeyStoreTask, so
 * the handler treats both sources alike. Errors hide progress and show the message.
 */
package com.talleza.tong.mvp.presenter;

import android.os.Bundle;
import android.os.Message;

import com.talleza.tong.mvp.model.logins.KeyStorePairItem;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class MnemonicCallback extends ApiSubscriber<KeyStorePairItem> {

    final WalletPresenter presenter;
    final String password;

    MnemonicCallback(WalletPresenter walletPresenter, String passwords) {
        this.presenter = walletPresenter;
        this.password = passwords;
    }

    public void sendMnemonicMessage(KeyStorePairItem responseBean) {
        Message message = new Message();
        Bundle bundle = message.getData();
        bundle.putString("memonicFromKeyStore", responseBean.getMnemonic());
        // The password given at construction is returned with the mnemonic, so the handler
        // receives both together.
        bundle.putString("memonicPayPwd", password);
        message.what = 1;
        presenter.handler.sendMessage(message);
    }

    @Override
    public void onError(Throwable throwable) {
        presenter.view.hideProgress();
        presenter.view.showToast(throwable.getMessage());
    }

    @Override
    public void onNext(KeyStorePairItem object) {
        sendMnemonicMessage(object);
    }
}
