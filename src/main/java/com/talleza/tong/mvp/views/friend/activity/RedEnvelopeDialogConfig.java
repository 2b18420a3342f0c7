package com.talleza.tong.mvp.views.friend.activity;

import com.talleza.tong.R;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;

/**
 * Dialog config callback that only sets the dialog's window animation to the dialogWindowAnim
 * style and changes nothing else.
 */
class RedEnvelopeDialogConfig implements ConfigDialog {

    final RedEnveRecordsActivity activity;

    RedEnvelopeDialogConfig(RedEnveRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfig(DialogParams params) {
        params.animStyle = R.style.dialogWindowAnim;
    }
}
