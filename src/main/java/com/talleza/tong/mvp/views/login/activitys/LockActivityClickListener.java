package com.talleza.tong.mvp.views.login.activitys;

import android.view.View;

class LockActivityClickListener implements View.OnClickListener {
    final LockActivity activity;

    LockActivityClickListener(LockActivity activity) {
        this.activity = activity;
    }

    // Repeated clicks are filtered by the ClickFilterHook aspect woven in at build time.
    @Override
    public void onClick(View v) {
        // Hides the guide, shows the gesture lock view and records guideKey as 1 in settings.
        activity.guideLayout.setVisibility(View.GONE);
        activity.gestureLockView.setVisibility(View.VISIBLE);
        activity.settings.putValue(LockActivity.guideKey, 1);
    }
}
