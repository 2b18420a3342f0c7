/*
 * Dialog button handler that first closes the dialog, then passes the activity's current offer to
 * presenter.cancel.
 */
package com.talleza.tong.mvp.views.market.activity;

import android.content.DialogInterface;

class OrderDetailConfirmClickListener implements DialogInterface.OnClickListener {
    final OrderDetailActivity activity;
    OrderDetailConfirmClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.presenter.cancel(activity.offer);
    }
}
