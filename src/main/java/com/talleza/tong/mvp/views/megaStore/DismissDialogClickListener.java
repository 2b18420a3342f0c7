/*
 * Dismisses the bottom sheet dialog passed in at construction when the attached view is clicked,
 * leaving the activity itself open.
 */
package com.talleza.tong.mvp.views.megaStore;

import android.support.design.widget.BottomSheetDialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final AdvanceSaleDetailActivity activity;
    final BottomSheetDialog dialog;

    DismissDialogClickListener(AdvanceSaleDetailActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
