/*
 * Debounced click target number nine for ProfileActivity. doClick forwards the clicked view to
 * onViewClicked, which branches on the view it receives to choose the profile action.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileClickAction9 extends DebouncingOnClickListener {

    final ProfileActivity_ViewBinding binding;
    final ProfileActivity activity;

    ProfileClickAction9(ProfileActivity_ViewBinding binding, ProfileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
