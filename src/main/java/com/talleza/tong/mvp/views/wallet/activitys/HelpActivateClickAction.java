/*
 * Debounced click handler that passes the tapped view to HelpActivateActivity.onViewClicked, where
 * the view decides which action runs.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HelpActivateClickAction extends DebouncingOnClickListener {
    final HelpActivateActivity_ViewBinding viewBinding;
    final HelpActivateActivity activity;

    HelpActivateClickAction(HelpActivateActivity_ViewBinding viewBinding, HelpActivateActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
