/*
 * When the dialog it is attached to closes, by any means, resets the time picker arrow to the gray
 * down-arrow image.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.content.DialogInterface;

import com.talleza.tong.R;

class WalletLogsDismissListener implements DialogInterface.OnDismissListener {
    final WalletLogsActivity activity;
    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.imgArrowTimePicker.setImageResource(R.drawable.ic_arrow_down_gray);
    }

    WalletLogsDismissListener(WalletLogsActivity activity) {
        this.activity = activity;
    }
}
