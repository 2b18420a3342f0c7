/*
 * Debounced click handler on the phone reset binding; taps surviving butterknife's repeat filter
 * go to doClick, which forwards the view to ReSetPhoneActivity.onViewClicked.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

class ReSetPhoneFifthClickListener extends butterknife.internal.DebouncingOnClickListener {
    final ReSetPhoneActivity_ViewBinding binding;
    final ReSetPhoneActivity activity;

    ReSetPhoneFifthClickListener(ReSetPhoneActivity_ViewBinding binding, ReSetPhoneActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
