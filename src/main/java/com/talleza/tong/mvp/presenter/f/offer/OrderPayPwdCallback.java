/*
 * Receives the password entered in the order list's pay-password dialog and caches it in
 * WalletHelper. It then re-enters checkPayPwd, which now finds a password and continues the cancel
 * for the held offer, or for all offers when the offer is null.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import com.talleza.tong.base.BaseOperationPresenter.CheckPayPwdCallBack;
import com.talleza.tong.mvp.model.market.Offer;
import com.talleza.tong.util.assest.WalletHelper;

class OrderPayPwdCallback implements CheckPayPwdCallBack {
    final OrderListPresenter presenter;
    final Offer offer;

    OrderPayPwdCallback(OrderListPresenter orderListPresenter, Offer offer) {
        this.presenter = orderListPresenter;
        this.offer = offer;
    }

    @Override
    public void checkResult(int i, String s) {
        WalletHelper.getInstance(presenter.activity).setPayPwd(s);
        presenter.checkPayPwd(offer);
    }

    @Override
    public void closeDialog() {

    }
}
