/*
 * Debouncing click listener that passes each click it accepts, together with the clicked view, to
 * the verification activity's onViewClicked.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VerificationViewClickListener extends DebouncingOnClickListener {
    final VerificationActivity_ViewBinding binding;
    final VerificationActivity activity;

    VerificationViewClickListener(VerificationActivity_ViewBinding binding, VerificationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
