/*
 * Dialog configuration callback that sets a CircleDialog's window animation to the popupWindowAnim
 * style when the dialog parameters are built.
 */
package com.talleza.tong.mvp.views.home.activitys;

import com.talleza.tong.R;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;

class DialogAnimConfig implements ConfigDialog {

    final SetReceiptActivity outer;
    DialogAnimConfig(SetReceiptActivity centerActivity){
        this.outer = centerActivity;
    }

    @Override
    public void onConfig(DialogParams params) {
        params.animStyle = R.style.popupWindowAnim;
    }
}
