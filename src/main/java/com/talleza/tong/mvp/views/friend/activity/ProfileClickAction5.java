/*
 * Debounced click target number five for ProfileActivity. doClick hands the clicked view to
 * onViewClicked, which decides the action from the view it is given.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileClickAction5 extends DebouncingOnClickListener {

    final ProfileActivity_ViewBinding binding;
    final ProfileActivity activity;

    ProfileClickAction5(ProfileActivity_ViewBinding binding, ProfileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
