package com.talleza.tong.mvp.views.login.activitys;

import android.view.View;

class LockActivity1ClickListener implements View.OnClickListener {
    final LockActivity1 activity;

    LockActivity1ClickListener(LockActivity1 activity) {
        this.activity = activity;
    }

    // Repeated clicks are filtered by the ClickFilterHook aspect woven in at build time.
    @Override
    public void onClick(View v) {
        // Any click finishes LockActivity1 directly, without going through AppManager.
        activity.finish();
    }
}
