/*
 * Debounced click target number three for ProfileActivity. Butter Knife calls doClick after
 * filtering repeats, and the clicked view goes straight to onViewClicked for dispatch.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileClickAction3 extends DebouncingOnClickListener {

    final ProfileActivity_ViewBinding binding;
    final ProfileActivity activity;

    ProfileClickAction3(ProfileActivity_ViewBinding binding, ProfileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
