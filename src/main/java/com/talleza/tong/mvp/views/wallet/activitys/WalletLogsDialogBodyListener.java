/*
 * Once the filter dialog creates its body view, wires its three buttons to one shared
 * WalletLogsDialogClickListener. That listener reaches the activity through this object's activity
 * field.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;

import com.talleza.tong.R;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

class WalletLogsDialogBodyListener implements OnCreateBodyViewListener {

    @Override
    public void onCreateBodyView(View view) {
        WalletLogsDialogClickListener listener = new WalletLogsDialogClickListener(this);

        view.findViewById(R.id.tv_to_market).setOnClickListener(listener);
        view.findViewById(R.id.tv_to_wallet).setOnClickListener(listener);
        view.findViewById(R.id.dialog_orders_cancel).setOnClickListener(listener);

    }

    final WalletLogsActivity activity;

    WalletLogsDialogBodyListener(WalletLogsActivity activity) {
        this.activity = activity;
    }
}
