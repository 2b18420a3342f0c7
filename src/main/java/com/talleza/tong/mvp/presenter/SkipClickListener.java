/*
 * Handles the skip button of the activity popup by closing the presenter's dialog without storing
 * the activity id, so the popup can appear again on a later day.
 */
package com.talleza.tong.mvp.presenter;

import android.view.View;

/**
 * Repeated clicks are filtered by ClickFilterHook.
 */
class SkipClickListener implements View.OnClickListener {

    final ActivityDialogBodyListener dialogListener;

    SkipClickListener(ActivityDialogBodyListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(View v) {
        dialogListener.presenter.dialogFragment.dismiss();
    }
}
