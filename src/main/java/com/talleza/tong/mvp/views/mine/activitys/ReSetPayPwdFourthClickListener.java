/*
 * Debounced listener on the pay-password reset binding that hands each tap surviving butterknife's
 * repeat filter, with its view, to ReSetPayPwdActivity.onViewClicked.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

class ReSetPayPwdFourthClickListener extends butterknife.internal.DebouncingOnClickListener {
    final ReSetPayPwdActivity_ViewBinding binding;
    final ReSetPayPwdActivity activity;

    ReSetPayPwdFourthClickListener(ReSetPayPwdActivity_ViewBinding binding, ReSetPayPwdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
