/*
 * Receives the pay-password check result, decrypts the account seed using the entered password and
 * the "id" value from business, and hands the seed to the presenter's sendListener if one is set.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.util.AccountUtils;

class DecryptSeedCallback implements BaseOperationPresenter.CheckPayPwdCallBack {
    final RedEnvelopeCreatePresenter presenter;

    DecryptSeedCallback(RedEnvelopeCreatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void checkResult(int result, String pwd) {
        try {
            String seed = AccountUtils.decrySeed(presenter.business.getString("id", "0"), pwd, 1);
            if (presenter.sendListener != null) {
                presenter.sendListener.onSeedDecrypted(seed);
            }
        } catch (Exception e) {
            // Any decryption failure goes to AccountUtils.errorKeyPairData and never reaches the
            // listener.
            AccountUtils.errorKeyPairData(presenter.rxActivity);
        }
    }

    @Override
    public void closeDialog() {

    }
}
