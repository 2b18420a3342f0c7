/*
 * Receives the password typed into the detail screen's pay-password dialog. It decrypts the seed
 * with that password and sends the cancel request for the offer it holds.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import com.talleza.tong.base.BaseOperationPresenter.CheckPayPwdCallBack;
import com.talleza.tong.mvp.model.market.Offer;
import com.talleza.tong.util.AccountUtils;

class CancelOfferPayPwdCallback implements CheckPayPwdCallBack {
    final CancelOfferPresenter presenter;
    final Offer order;

    CancelOfferPayPwdCallback(CancelOfferPresenter cancelOfferPresenter, Offer order) {
        this.presenter = cancelOfferPresenter;
        this.order = order;
    }

    @Override
    public void checkResult(int i, String s) {
        try {
            // Uses address type 2 whatever the offer is, and does not store the password. Any
            // decryption exception shows the key-pair error and sends nothing.
            String seed = AccountUtils.decrySeed(presenter.accountStore.getString("id", "0"),
                    s, 2);
            presenter.sendCancel(seed, order);
        } catch (Exception e) {
            AccountUtils.errorKeyPairData(presenter.activity);
        }
    }

    @Override
    public void closeDialog() {

    }
}
