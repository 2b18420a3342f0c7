/*
 * Receives keystore-import results as messages and turns each code into view updates on
 * WalletPresenter. Code 1 carries the recovered mnemonic and password, and codes 2 and 3 hide
 * progress and show a localized error toast. Code 4 carries a CreateAccountBean to load, and other
 * codes are ignored.
 */
package com.talleza.tong.mvp.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.logins.CreateAccountBean;

class KeystoreImportHandler extends Handler {
    final WalletPresenter presenter;

    /**
     * Uses the no-argument Handler constructor, so messages are handled on the Looper of the
     * thread that creates this handler.
     */
    KeystoreImportHandler(WalletPresenter walletPresenter) {
        presenter = walletPresenter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1: {
                // 解析成功
                presenter.view.hideProgress();
                Bundle bundle = msg.getData();
                // These keys must match those the sender put in the bundle; a missing key yields
                // null, which is passed straight to showTagInfo.
                String mnemonic = bundle.getString("memonicFromKeyStore");
                String password = bundle.getString("memonicPayPwd");
                presenter.view.showTagInfo(mnemonic, password);
                break;
            }
            case 2:
                presenter.view.hideProgress();
                presenter.view.showToast(presenter.activity.getString(R.string.invalid_keystore_passward));
                break;
            case 3:
                presenter.view.hideProgress();
                presenter.view.showToast(presenter.activity.getString(R.string.decode_failed_try_manual_input));
                break;
            case 4: {
                Bundle createAccountBundle = msg.getData();
                CreateAccountBean createAccountBean = createAccountBundle.getParcelable("createAccountBean");
                // When the bean is absent, progress stays visible, because hideProgress is only
                // called inside this branch.
                if (createAccountBean != null) {
                    presenter.view.loadData(0, createAccountBean);
                    presenter.view.hideProgress();
                }
                break;
            }
            default:
                break;
        }
    }
}
