/*
 * Debounced listener for the login-password reset binding; butterknife's base drops quick repeat
 * taps and doClick passes the tapped view to ReSetLoginPwdActivity.onViewClicked.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

class ReSetLoginPwdClickListener extends butterknife.internal.DebouncingOnClickListener {
    final ReSetLoginPwdActivity_ViewBinding binding;
    final ReSetLoginPwdActivity activity;

    ReSetLoginPwdClickListener(ReSetLoginPwdActivity_ViewBinding binding, ReSetLoginPwdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
