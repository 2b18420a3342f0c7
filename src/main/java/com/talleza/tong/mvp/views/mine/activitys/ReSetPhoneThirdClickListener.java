/*
 * Debounced listener on the phone reset binding; unlike its siblings, doClick calls the activity's
 * no-argument onViewClicked, so the tapped view is not passed on.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

class ReSetPhoneThirdClickListener extends butterknife.internal.DebouncingOnClickListener {
    final ReSetPhoneActivity_ViewBinding binding;
    final ReSetPhoneActivity activity;

    ReSetPhoneThirdClickListener(ReSetPhoneActivity_ViewBinding binding, ReSetPhoneActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked();
    }
}
