/*
 * Debounced click handler that, like HelpActivateClickAction, passes the tapped view to
 * HelpActivateActivity.onViewClicked, so both lead to the same method.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HelpActivateSecondClickAction extends DebouncingOnClickListener {
    final HelpActivateActivity_ViewBinding viewBinding;
    final HelpActivateActivity activity;

    HelpActivateSecondClickAction(HelpActivateActivity_ViewBinding viewBinding, HelpActivateActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
