/*
 * Forwards each click on its bound view to LoginActivity.onViewClicked. The ButterKnife debouncing
 * base class filters out rapid repeat clicks before doClick is reached.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 *  限制同一时间段内点击多次
 */
class LoginViewClickListenerFirst extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    /**
     *  限制同一时间段内点击多次
     */
    LoginViewClickListenerFirst(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // All click handling lives in the activity; this class only connects one view to it.
        activity.onViewClicked(view);
    }
}
