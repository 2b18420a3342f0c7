/*
 * Handles the refresh option: it closes skSettingDialog, then on SetReceiptActivity calls
 * stopRefreshing and startRefresh, in that order.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.view.View;

class RefreshClickListener implements View.OnClickListener{

    final ReceiptOptionsBodyListener outer;
    RefreshClickListener(ReceiptOptionsBodyListener receiptOptionsBodyListener){
        this.outer = receiptOptionsBodyListener;
    }

    @Override
    public void onClick(View v) {
        outer.outer.skSettingDialog.dismiss();
        outer.outer.stopRefreshing();
        outer.outer.startRefresh();
    }
}
