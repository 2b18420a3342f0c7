/*
 * Confirms stopping the payment code: it closes receiptDialog, writes an empty string under
 * PREPARE_RECEIPT_CODE for userId, shows view_lock over the screen and calls stopRefreshing.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.view.View;

import com.talleza.utilslibrary.config.AppConstants;

class StopUseConfirmListener implements View.OnClickListener{

    final StopUseClickListener outer;
    StopUseConfirmListener(StopUseClickListener stopUseClickListener){
        this.outer = stopUseClickListener;
    }

    @Override
    public void onClick(View v) {
        outer.outer.outer.receiptDialog.dismiss();
        //预收款码缓存为空，停用预收款码
        outer.outer.outer.prefs.putUserValue(outer.outer.outer.userId, AppConstants.PREPARE_RECEIPT_CODE, "");
        //更新遮罩
        outer.outer.outer.view_lock.setVisibility(View.VISIBLE);
        //停止定时器
        outer.outer.outer.stopRefreshing();
    }
}
