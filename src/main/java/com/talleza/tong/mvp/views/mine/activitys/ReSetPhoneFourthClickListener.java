/*
 * Debounced listener on the phone reset binding that forwards each tap surviving butterknife's
 * repeat filter, with its view, to ReSetPhoneActivity.onViewClicked.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

class ReSetPhoneFourthClickListener extends butterknife.internal.DebouncingOnClickListener {
    final ReSetPhoneActivity_ViewBinding binding;
    final ReSetPhoneActivity activity;

    ReSetPhoneFourthClickListener(ReSetPhoneActivity_ViewBinding binding, ReSetPhoneActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
