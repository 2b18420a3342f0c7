/*
 * Debounced click handler that calls ExportManageActivity.onViewClicked with no argument. Every
 * view bound to it triggers the same action, whichever one was tapped.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExportManageClickAction extends DebouncingOnClickListener {
    final ExportManageActivity_ViewBinding viewBinding;
    final ExportManageActivity activity;

    ExportManageClickAction(ExportManageActivity_ViewBinding viewBinding, ExportManageActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
