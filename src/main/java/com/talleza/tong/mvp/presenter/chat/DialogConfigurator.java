/*
 * Sets the dialogWindowAnim style as the asset picker dialog's window animation.
 * showAssetSelectDialog passes this object to CircleDialog.Builder.configDialog.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.tong.R;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;

class DialogConfigurator implements ConfigDialog {
    final RedEnvelopeCreatePresenter presenter;

    DialogConfigurator(RedEnvelopeCreatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onConfig(DialogParams params) {
        params.animStyle = R.style.dialogWindowAnim;
    }
}
