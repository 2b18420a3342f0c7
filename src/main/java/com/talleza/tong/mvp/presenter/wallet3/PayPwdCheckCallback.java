/*
 * Connects the pay-password dialog to a transfer. checkResult ignores errorNo, stores the password
 * on the wallet helper and then submits the transfer with the saved flag and extra. closeDialog
 * does nothing.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import com.talleza.tong.base.BaseOperationPresenter;

class PayPwdCheckCallback implements BaseOperationPresenter.CheckPayPwdCallBack {
    final AccountTransPresenter presenter;
    final boolean withFlag;
    final String extra;

    PayPwdCheckCallback(AccountTransPresenter presenterIn, boolean withFlag, String extra) {
        presenter = presenterIn;
        this.withFlag = withFlag;
        this.extra = extra;
    }

    @Override
    public void checkResult(int errorNo, String payPwd) {
        presenter.walletHelper.setPayPwd(payPwd);
        presenter.submitTransfer(withFlag, extra);
    }

    @Override
    public void closeDialog() {
    }
}
