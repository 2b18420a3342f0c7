/*
 * Debounced click handler that calls ExternalHistoryActivity.onViewClicked with no argument, so
 * every bound view leads to the same action whichever was tapped.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExternalHistoryClickAction extends DebouncingOnClickListener {
    final ExternalHistoryActivity_ViewBinding viewBinding;
    final ExternalHistoryActivity activity;

    ExternalHistoryClickAction(ExternalHistoryActivity_ViewBinding viewBinding, ExternalHistoryActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
