/*
 * Handles taps on the three buttons of the records dialog. Each tap closes the dialog. Received
 * and sent set the activity's received flag to true and false, then call adjustRecordsShow.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.view.View;

import com.talleza.tong.R;

class RedEnvelopeDialogClickListener implements View.OnClickListener {

    final RedEnvelopeDialogBodyListener listener;

    RedEnvelopeDialogClickListener(RedEnvelopeDialogBodyListener listener) {
        this.listener = listener;
    }

    // Repeated clicks are filtered by the ClickFilterHook aspect.
    @Override
    public void onClick(View v) {
        // Dismissing before the switch means every button, cancel included, closes the dialog.
        listener.activity.dialog.dismiss();
        switch (v.getId()) {
            case R.id.dialog_orders_received:
                listener.activity.received = true;
                break;
            case R.id.dialog_orders_send:
                listener.activity.received = false;
                break;
            default:
                // Cancel or any other id returns here, so received stays as it was and
                // adjustRecordsShow is skipped.
                return;
        }
        listener.activity.adjustRecordsShow();
    }
}
