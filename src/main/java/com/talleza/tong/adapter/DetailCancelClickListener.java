/*
 * On click, starts pay-password entry for the crowd-buy detail dialog, using the wallet id stored
 * under "id" in the private "walletSetting" preferences.
 */
package com.talleza.tong.adapter;

import android.content.Context;
import android.view.View;

// Repeated clicks are filtered by ClickFilterHook.
class DetailCancelClickListener implements View.OnClickListener {

    final CrowdBuyDetailBody parent;

    DetailCancelClickListener(CrowdBuyDetailBody parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {

        // When no id is stored, the default is passed on unchecked; PayPwdCheckCallback later
        // converts the id to an Integer.
        String walletId = parent.activity.getSharedPreferences("walletSetting", Context.MODE_PRIVATE).getString("id", "");
        // Type 2 makes PayPwdDialogBody hide its info block and load the transaction fee into the
        // hint line.
        MultiItemAdapter.showPayPwdDialog(parent.activity, 2,new PayPwdCheckCallback(DetailCancelClickListener.this,walletId),walletId);
    }

}
