/*
 * Handles the stop-use option: it closes skSettingDialog and opens a confirmation asking whether
 * to pause the payment code feature. The new dialog is stored in receiptDialog so that
 * StopUseConfirmListener can dismiss it on confirm.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.view.View;

import com.talleza.tong.R;
import com.mylhyl.circledialog.CircleDialog;

class StopUseClickListener implements View.OnClickListener{

    final ReceiptOptionsBodyListener outer;
    StopUseClickListener(ReceiptOptionsBodyListener receiptOptionsBodyListener){
        this.outer = receiptOptionsBodyListener;
    }

    @Override
    public void onClick(View v) {
        // The options dialog is closed first, so the confirmation appears alone.
        outer.outer.skSettingDialog.dismiss();
        //显示暂停使用收款确认框
        outer.outer.receiptDialog = new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setText("确定暂停使用付款码功能？")
                .setPositive(outer.outer.getString(R.string.dialog_btn_sure), new StopUseConfirmListener(this))
                .setNegative(outer.outer.getString(R.string.dialog_btn_cancel), null)
                .show(outer.outer.getSupportFragmentManager());
    }
}
