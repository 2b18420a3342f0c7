/*
 * Handles the confirm button of the cancel-all dialog. It closes the dialog and starts the
 * pay-password check with no offer, which the presenter treats as cancelling every offer.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import android.content.DialogInterface;

class CancelAllConfirmListener implements DialogInterface.OnClickListener {
    final OrderListPresenter presenter;

    CancelAllConfirmListener(OrderListPresenter orderListPresenter) {
        this.presenter = orderListPresenter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        presenter.checkPayPwd(null);
    }
}
