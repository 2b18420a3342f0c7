/*
 * When the tip dialog's body view is built, connects its iv_close icon to a click listener that
 * dismisses the receipt screen's useTipDialog.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.view.View;

import com.talleza.tong.R;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

class CloseDialogBodyListener implements OnCreateBodyViewListener {

    final SetReceiptActivity activity;

    CloseDialogBodyListener(SetReceiptActivity act) {
        activity = act;
    }

    @Override
    public void onCreateBodyView(View holder) {
        View closeDialog = holder.findViewById(R.id.iv_close);
        closeDialog.setOnClickListener(new CloseDialogClickListener(this));
    }
}
