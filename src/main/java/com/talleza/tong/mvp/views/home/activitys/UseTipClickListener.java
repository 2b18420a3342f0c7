/*
 * Handles the usage-tip option: it closes skSettingDialog before asking SetReceiptActivity to show
 * its usage tip dialog.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.view.View;

class UseTipClickListener implements View.OnClickListener{

    final ReceiptOptionsBodyListener outer;
    UseTipClickListener(ReceiptOptionsBodyListener receiptOptionsBodyListener){
        this.outer = receiptOptionsBodyListener;
    }

    @Override
    public void onClick(View v) {
        outer.outer.skSettingDialog.dismiss();
        outer.outer.showUseTipDialog();
    }
}
