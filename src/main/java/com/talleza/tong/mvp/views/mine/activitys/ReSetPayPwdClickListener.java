/*
 * Debounced listener for the pay-password reset binding: butterknife's base filters rapid repeat
 * taps, and doClick passes the view to ReSetPayPwdActivity.onViewClicked.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

class ReSetPayPwdClickListener extends butterknife.internal.DebouncingOnClickListener {
    final ReSetPayPwdActivity_ViewBinding binding;
    final ReSetPayPwdActivity activity;

    ReSetPayPwdClickListener(ReSetPayPwdActivity_ViewBinding binding, ReSetPayPwdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
