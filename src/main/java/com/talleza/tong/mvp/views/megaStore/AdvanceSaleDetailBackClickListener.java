/*
 * Click handler that finishes the AdvanceSaleDetailActivity it holds, ignoring which view fired
 * the click.
 */
package com.talleza.tong.mvp.views.megaStore;

import android.view.View;

class AdvanceSaleDetailBackClickListener implements View.OnClickListener {

    final AdvanceSaleDetailActivity activity;

    AdvanceSaleDetailBackClickListener(AdvanceSaleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
