/*
 * Debounced tap forwarder for the login-password reset binding; the butterknife base filters rapid
 * repeats and doClick calls ReSetLoginPwdActivity.onViewClicked with the tapped view.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

class ReSetLoginPwdSecondClickListener extends butterknife.internal.DebouncingOnClickListener {
    final ReSetLoginPwdActivity_ViewBinding binding;
    final ReSetLoginPwdActivity activity;

    ReSetLoginPwdSecondClickListener(ReSetLoginPwdActivity_ViewBinding binding, ReSetLoginPwdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
