/*
 * Forwards each click on its bound view to LoginActivity.onViewClicked. The ButterKnife debouncing
 * base class suppresses rapid repeated taps before doClick is called.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 *  限制同一时间段内点击多次
 */
class LoginViewClickListenerFourth extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    /**
     *  限制同一时间段内点击多次
     */
    LoginViewClickListenerFourth(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The activity's handler receives the view and decides the action from it.
        activity.onViewClicked(view);
    }
}
