/*
 * Debounced listener on the login-password reset binding; taps surviving butterknife's repeat
 * filter reach doClick, which hands the view to ReSetLoginPwdActivity.onViewClicked.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

class ReSetLoginPwdSixthClickListener extends butterknife.internal.DebouncingOnClickListener {
    final ReSetLoginPwdActivity_ViewBinding binding;
    final ReSetLoginPwdActivity activity;

    ReSetLoginPwdSixthClickListener(ReSetLoginPwdActivity_ViewBinding binding, ReSetLoginPwdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
