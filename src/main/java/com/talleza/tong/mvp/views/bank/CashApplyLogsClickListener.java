/*
 * Sends a debounced click on CashApplyLogsActivity's bound view to its no-argument onViewClicked.
 */
package com.talleza.tong.mvp.views.bank;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CashApplyLogsClickListener extends DebouncingOnClickListener {
    final CashApplyLogsActivity_ViewBinding binding;
    final CashApplyLogsActivity activity;

    CashApplyLogsClickListener(CashApplyLogsActivity_ViewBinding binding, CashApplyLogsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // onViewClicked takes no view, so this listener cannot tell which view fired and fits only
        // one bound control.
        activity.onViewClicked();
    }
}
