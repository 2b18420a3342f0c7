/*
 * Forwards each click that ButterKnife's debouncing base class lets through to
 * CreateGroupActivity.onViewClicked, handing over the clicked view so the activity decides what to
 * do.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateGroupClickListener extends DebouncingOnClickListener {

    final CreateGroupActivity_ViewBinding binding;
    final CreateGroupActivity                       activity;

    CreateGroupClickListener(CreateGroupActivity_ViewBinding activityViewBinding, CreateGroupActivity activity) {
        this.binding = activityViewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
