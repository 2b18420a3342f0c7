/*
 * Debounced tap forwarder for the pay-password reset binding; butterknife's base drops quick
 * repeats and doClick calls ReSetPayPwdActivity.onViewClicked with the tapped view.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

class ReSetPayPwdSecondClickListener extends butterknife.internal.DebouncingOnClickListener {
    final ReSetPayPwdActivity_ViewBinding binding;
    final ReSetPayPwdActivity activity;

    ReSetPayPwdSecondClickListener(ReSetPayPwdActivity_ViewBinding binding, ReSetPayPwdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
