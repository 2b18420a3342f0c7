/*
 * Handles the server reply to the account-recovery request that ImportWalletSubscriber sends. On
 * success it saves the returned account on a new thread, then posts message 1 with the pay
 * password and mnemonic to the import presenter's handler. On failure it hides progress, shows the
 * error and raises the presenter's retry counter. It reaches all shared state through
 * parent.callback, so it depends on that chain of references.
 */
package com.talleza.tong.mvp.presenter;

import android.os.Bundle;
import android.os.Message;

import com.talleza.tong.mvp.model.logins.CreateAccountBean;
import com.talleza.tong.util.AccountUtils;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class CreateAccountSubscriber extends ApiSubscriber<CreateAccountBean> {

    final ImportWalletSubscriber parent;

    CreateAccountSubscriber(ImportWalletSubscriber importWalletSubscriber) {
        this.parent = importWalletSubscriber;
    }

    @Override
    public void onNext(CreateAccountBean createAccountBean) {
        handleAccount(createAccountBean);
    }

    public void handleAccount(CreateAccountBean createAccountBean) {

        String pwd = parent.callback.payPwd;
        String mnemonic = parent.callback.mnemonic;
        // The password and mnemonic are read here, on the calling thread, and captured by the
        // worker lambda. The worker therefore uses these values even if the callback changes
        // later.
        new Thread(() -> saveAccountAndNotify(createAccountBean, pwd, mnemonic)).start();
    }

    private void saveAccountAndNotify(CreateAccountBean createAccountBean, String s, String mnemonic) {

        // This falls back to an empty id when no "id" preference is stored.
        String userId = parent.callback.presenter.business.getString("id", "");

        AccountUtils.saveAccountData(userId, createAccountBean, s);

        // Message what 1 is the only case ImportWalletHandler acts on. Posting through the handler
        // moves the view update to the handler's thread.
        Message message = new Message();
        Bundle bundle = message.getData();
        message.what = 1;
        bundle.putString("pay_pwd", s);
        bundle.putString("mnemonic", mnemonic);
        parent.callback.presenter.handler.sendMessage(message);
    }

    @Override
    public void onError(Throwable throwable) {
        if (parent.callback.presenter.view != null) {
            parent.callback.presenter.view.hideProgress();
            parent.callback.presenter.view.showToast(throwable.getMessage());
            // The counter is raised before it is passed on, so the first failure reports 1.
            parent.callback.presenter.retryCount++;
            parent.callback.presenter.view.setDirection(parent.callback.presenter.retryCount);
        }
    }

}
