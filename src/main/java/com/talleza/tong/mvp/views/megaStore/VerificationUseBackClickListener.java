/*
 * Click handler that finishes the VerificationUseActivity it holds, whatever view was tapped.
 */
package com.talleza.tong.mvp.views.megaStore;

import android.view.View;

class VerificationUseBackClickListener implements View.OnClickListener {

    final VerificationUseActivity activity;

    VerificationUseBackClickListener(VerificationUseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
