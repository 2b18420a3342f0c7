/*
 * Sets R.style.popupWindowAnim as the animation style of a circledialog dialog. The dialog library
 * applies it when it calls onConfig with its DialogParams.
 */
package com.talleza.tong.mvp.views.home.activitys;

import com.talleza.tong.R;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;

/** Dialog configurator that sets the popup window animation */
class ReceiptDialogConfigurator implements ConfigDialog {
    final SetReceiptActivity activity;

    ReceiptDialogConfigurator(SetReceiptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfig(DialogParams dialogParams) {
        dialogParams.animStyle = R.style.popupWindowAnim;
    }
}
