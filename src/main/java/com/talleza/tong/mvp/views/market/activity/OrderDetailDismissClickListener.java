/*
 * Dialog button handler that only closes the dialog, leaving the offer and the activity untouched.
 * The activity field is not read.
 */
package com.talleza.tong.mvp.views.market.activity;

import android.content.DialogInterface;

class OrderDetailDismissClickListener implements DialogInterface.OnClickListener {
    final OrderDetailActivity activity;
    OrderDetailDismissClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
