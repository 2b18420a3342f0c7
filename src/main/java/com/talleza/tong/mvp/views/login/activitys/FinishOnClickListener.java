/*
 * Finishes the registration activity on a tap, ending that screen; its body matches
 * CloseOnClickListener exactly.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    FinishOnClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
