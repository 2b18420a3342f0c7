/*
 * Receives the outcome of a pay-password check and then starts a wallet import through the
 * CreateWallet presenter.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import com.talleza.tong.base.BaseOperationPresenter;

class CreateWalletPwdCallback implements BaseOperationPresenter.CheckPayPwdCallBack {
    final CreateWallet wallet;
    final String pwd;

    CreateWalletPwdCallback(CreateWallet wallet, String pwd) {
        this.wallet = wallet;
        this.pwd = pwd;
    }


    @Override
    public void checkResult(int resultCode, String result) {
        // resultCode is never examined, so the import starts on any result; it receives the
        // password captured at construction and the returned result string.
        wallet.presenter.importWallet(pwd, result);
    }

    @Override
    public void closeDialog() {

    }
}
