/*
 * Debounced listener for the phone reset binding; butterknife's base filters rapid repeat taps,
 * and doClick hands the view to ReSetPhoneActivity.onViewClicked.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

class ReSetPhoneClickListener extends butterknife.internal.DebouncingOnClickListener {
    final ReSetPhoneActivity_ViewBinding binding;
    final ReSetPhoneActivity activity;

    ReSetPhoneClickListener(ReSetPhoneActivity_ViewBinding binding, ReSetPhoneActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
