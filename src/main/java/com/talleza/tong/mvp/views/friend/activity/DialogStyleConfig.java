/*
 * Supplies a dialog configuration for the red-envelope records screen that only sets the
 * dialogWindowAnim window animation, leaving the other dialog parameters as passed in.
 */
package com.talleza.tong.mvp.views.friend.activity;

import com.talleza.tong.R;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;

class DialogStyleConfig implements ConfigDialog {
    final RedEnveRecordsActivity activity;

    DialogStyleConfig(RedEnveRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfig(DialogParams params) {
        params.animStyle = R.style.dialogWindowAnim;
    }
}
