/*
 * Handles the negative button of the cancel-all confirmation dialog; it only closes the dialog and
 * leaves every offer in place.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final OrderListPresenter presenter;

    DismissDialogListener(OrderListPresenter orderListPresenter) {
        this.presenter = orderListPresenter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
