/*
 * Click handler that closes the AdvanceSaleActivity it was built with, whichever view was clicked.
 */
package com.talleza.tong.mvp.views.megaStore;

import android.view.View;

class AdvanceSaleBackClickListener implements View.OnClickListener {

    final AdvanceSaleActivity activity;

    AdvanceSaleBackClickListener(AdvanceSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
