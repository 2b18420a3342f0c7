/*
 * Handles the reply to the pay-password check. onNext sends recoverAccounts with the pay password,
 * mnemonic and user id held by the callback, and passes its reply to CreateAccountSubscriber.
 * onError shows the message as a toast.
 */
package com.talleza.tong.mvp.presenter;

import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.Map;

class ImportWalletSubscriber extends ApiSubscriber<Integer> {
    final ImportWalletPayPwdCallback callback;

    ImportWalletSubscriber(ImportWalletPayPwdCallback callback) {
        this.callback = callback;
    }

    /**
     * The value of res is not read, so any onNext starts the recovery request.
     */
    public void createAccount(Integer res) {
        Map<String, String> params = new HashMap<>();
        params.put("pay_pwd", callback.payPwd);
        params.put("mnemonic", callback.mnemonic);
        params.put("user_id", callback.userId);
        BaseRequestPresenter.convert(callback.presenter.getServerApi(callback.presenter.activity).recoverAccounts(params),
                new CreateAccountSubscriber(this));
    }

    @Override
    public void onError(Throwable throwable) {
        callback.presenter.view.showToast(throwable.getMessage());
    }

    @Override
    public void onNext(Integer object) {
        createAccount(object);
    }
}
