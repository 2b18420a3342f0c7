/*
 * Sets the dialogWindowAnim style as the window animation when a circledialog is configured, and
 * leaves other parameters unchanged.
 */
package com.talleza.tong.mvp.presenter;

import com.talleza.tong.R;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;

class DialogConfigurer implements ConfigDialog {
    final MainPresenter presenter;

    DialogConfigurer(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onConfig(DialogParams params) {
        params.animStyle = R.style.dialogWindowAnim;
    }
}
