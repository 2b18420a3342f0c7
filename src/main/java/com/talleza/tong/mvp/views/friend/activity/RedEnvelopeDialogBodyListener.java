/*
 * Fills in the body of the red-envelope records choice dialog by wiring its three buttons:
 * received, sent and cancel.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.view.View;

import com.talleza.tong.R;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

class RedEnvelopeDialogBodyListener implements OnCreateBodyViewListener {

    final RedEnveRecordsActivity activity;

    RedEnvelopeDialogBodyListener(RedEnveRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateBodyView(View view) {
        // All three buttons share one listener, which tells them apart by view id. It gets this
        // body listener so it can reach the activity's dialog and its received flag.
        RedEnvelopeDialogClickListener clickListener = new RedEnvelopeDialogClickListener(this);
        view.findViewById(R.id.dialog_orders_received).setOnClickListener(clickListener);
        view.findViewById(R.id.dialog_orders_send).setOnClickListener(clickListener);
        view.findViewById(R.id.dialog_orders_cancel).setOnClickListener(clickListener);
    }
}
