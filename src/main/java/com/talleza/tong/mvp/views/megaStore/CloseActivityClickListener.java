/*
 * Closes the order detail screen when the attached view is clicked by finishing the activity
 * passed in.
 */
package com.talleza.tong.mvp.views.megaStore;

import android.view.View;

class CloseActivityClickListener implements View.OnClickListener {
    final AdvanceSaleOrderDetailActivity activity;

    CloseActivityClickListener(AdvanceSaleOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
