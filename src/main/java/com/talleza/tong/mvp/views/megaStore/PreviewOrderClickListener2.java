/*
 * Click handler that only finishes the advance-sale preview order activity it was given.
 */
package com.talleza.tong.mvp.views.megaStore;

import android.view.View;

class PreviewOrderClickListener2 implements View.OnClickListener {
    final AdvanceSalePreviewOrderActivity activity;

    PreviewOrderClickListener2(AdvanceSalePreviewOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
