/*
 * Pay-password callback for the import flow. When checkResult is called, it starts
 * MnenmonicLanguageActivity with the entered password and extra_is_create set to false, reaching
 * the activity through the click listener that created this callback.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.content.Intent;

import com.talleza.tong.base.BaseOperationPresenter;

class ImportWalletPayPwdCallback implements BaseOperationPresenter.CheckPayPwdCallBack {
    final ImportWalletPayPwdClickListener clickListener;

    ImportWalletPayPwdCallback(ImportWalletPayPwdClickListener importWalletPayPwdClickListener) {
        clickListener = importWalletPayPwdClickListener;
    }

    @Override
    public void checkResult(int result, String payPwd) {
        final Intent toWords = new Intent(clickListener.activity, MnenmonicLanguageActivity.class);
        toWords.putExtra("extra_pay_pwd", payPwd);
        toWords.putExtra("extra_is_create", false);
        clickListener.activity.startActivity(toWords);
    }

    @Override
    public void closeDialog() {
    }
}
