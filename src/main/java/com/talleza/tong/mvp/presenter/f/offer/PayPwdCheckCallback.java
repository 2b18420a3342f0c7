/*
 * Receives the entered payment password, caches it in WalletHelper, closes the stored dialog if
 * there is one and reruns submitWithKeypair, which then finds the cached password and decrypts the
 * keypair.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.util.assest.WalletHelper;

class PayPwdCheckCallback implements BaseOperationPresenter.CheckPayPwdCallBack {

    final ExchangePresenter presenter;

    PayPwdCheckCallback(ExchangePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void checkResult(int returnCode, String pwd) {
        WalletHelper.getInstance(presenter.activity).setPayPwd(pwd);
        if (presenter.payPwdDialog != null) {
            presenter.payPwdDialog.dismiss();
        }
        presenter.submitWithKeypair();
    }

    @Override
    public void closeDialog() {

    }

}
