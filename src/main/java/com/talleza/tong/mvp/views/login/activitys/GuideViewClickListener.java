/*
 * Debouncing click listener for the guide screen that calls onViewClicked without the view, so
 * every view bound to it triggers the same action.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuideViewClickListener extends DebouncingOnClickListener {
    final GuideActivity_ViewBinding binding;
    final GuideActivity activity;

    GuideViewClickListener(GuideActivity_ViewBinding binding, GuideActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
