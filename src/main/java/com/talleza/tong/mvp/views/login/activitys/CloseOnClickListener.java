/*
 * Closes the registration activity when the bound view is tapped; its body matches
 * FinishOnClickListener exactly.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.view.View;

class CloseOnClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    CloseOnClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
