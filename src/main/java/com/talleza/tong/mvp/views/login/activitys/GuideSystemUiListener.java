/*
 * Listener for system UI visibility changes on the guide screen; its callback takes no action.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.view.View;

class GuideSystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    final GuideActivity activity;

    GuideSystemUiListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
    }
}
