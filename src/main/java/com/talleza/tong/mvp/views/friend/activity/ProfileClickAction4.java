/*
 * Debounced click target number four for ProfileActivity. Like its siblings, doClick only forwards
 * the clicked view to onViewClicked, so all profile click logic stays in one method.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileClickAction4 extends DebouncingOnClickListener {

    final ProfileActivity_ViewBinding binding;
    final ProfileActivity activity;

    ProfileClickAction4(ProfileActivity_ViewBinding binding, ProfileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
