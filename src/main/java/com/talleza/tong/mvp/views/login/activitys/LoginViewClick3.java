/*
 * ButterKnife debounced click listener that stores a LoginActivity and its view binding and
 * forwards clicks to the activity.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginViewClick3 extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity loginActivity;

    LoginViewClick3(LoginActivity_ViewBinding binding, LoginActivity loginActivity) {
        this.binding = binding;
        this.loginActivity = loginActivity;
    }

    @Override
    public void doClick(View view) {
        // The view is the only argument passed on, so onViewClicked must identify the source of
        // the click from it.
        this.loginActivity.onViewClicked(view);
    }
}
