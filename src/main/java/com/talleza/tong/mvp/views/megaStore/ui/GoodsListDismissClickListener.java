/*
 * Closes the goods list filter dialog on click.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.view.View;

class GoodsListDismissClickListener implements View.OnClickListener {

    private final GoodsListActivity activity;

    GoodsListDismissClickListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    // Rapid repeated clicks are filtered by the ClickFilterHook aspect
    @Override
    public void onClick(View v) {
        // filterDialog is checked for null first, and dismiss is called only while the dialog is
        // showing.
        if (this.activity.filterDialog != null && this.activity.filterDialog.isShowing()) {
            this.activity.filterDialog.dismiss();
        }
    }
}
