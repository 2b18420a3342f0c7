/*
 * Applies the dialogWindowAnim window animation to the asset-selection dialog built in
 * ExternalWithdrawPresenter.showAssetSelectDialog.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import com.talleza.tong.R;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;

class DialogAnimConfig implements ConfigDialog {
    final ExternalWithdrawPresenter presenter;

    DialogAnimConfig(ExternalWithdrawPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onConfig(DialogParams params) {
        // Only the animation style is changed; every other dialog parameter keeps the value set by
        // the builder.
        params.animStyle = R.style.dialogWindowAnim;
    }
}
