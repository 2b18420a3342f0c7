/*
 * Forwards a debounced click on CashLogsDetailActivity's bound view to its onViewClicked, which
 * takes no view argument.
 */
package com.talleza.tong.mvp.views.bank;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CashLogsDetailClickListener extends DebouncingOnClickListener {
    final CashLogsDetailActivity_ViewBinding binding;
    final CashLogsDetailActivity activity;

    CashLogsDetailClickListener(CashLogsDetailActivity_ViewBinding binding, CashLogsDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The view is dropped here, so the activity handles every click bound to this listener the
        // same way.
        activity.onViewClicked();
    }
}
