/*
 * Debounced click handler for the profit withdrawal screen. Butter Knife's
 * DebouncingOnClickListener calls doClick, which forwards the clicked view unchanged to the
 * activity's onViewClicked.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfitWithdrawalClickListener extends DebouncingOnClickListener {

    final ProfitWithdrawalActivity_ViewBinding binding;
    final ProfitWithdrawalActivity activity;
    ProfitWithdrawalClickListener(ProfitWithdrawalActivity_ViewBinding binding, ProfitWithdrawalActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The view is passed through so the activity can identify which control was clicked.
        activity.onViewClicked(v);
    }
}
