/*
 * Sets the filter dialog's animation style to popupWindowAnim when the dialog library asks for its
 * parameters.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import com.talleza.tong.R;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;

class WalletLogsDialogConfig implements ConfigDialog {

    @Override
    public void onConfig(DialogParams params) {
        params.animStyle = R.style.popupWindowAnim;
    }

    final  WalletLogsActivity activity;

    WalletLogsDialogConfig(WalletLogsActivity activity) {
        this.activity = activity;
    }
}
