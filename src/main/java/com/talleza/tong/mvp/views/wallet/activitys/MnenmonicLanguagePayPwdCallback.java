/*
 * Pay-password callback that hands the entered password to
 * MnenmonicLanguageActivity.goToCreateWallet whenever checkResult is called. Closing the dialog
 * triggers nothing here.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import com.talleza.tong.base.BaseOperationPresenter;

class MnenmonicLanguagePayPwdCallback implements BaseOperationPresenter.CheckPayPwdCallBack {
    final MnenmonicLanguageActivity activity;

    MnenmonicLanguagePayPwdCallback(MnenmonicLanguageActivity mnenmonicLanguageActivity) {
        activity = mnenmonicLanguageActivity;
    }

    @Override
    public void checkResult(int result, String payPwd) {
        activity.goToCreateWallet(payPwd);
    }

    @Override
    public void closeDialog() {
    }
}
