/*
 * Routes a debounced click on the group-creation screen to CreateGroupActivity.onViewClicked,
 * passing the clicked view so the activity can choose its action by which view was tapped.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.view.View;

class CreateGroupClickAction extends butterknife.internal.DebouncingOnClickListener {
    final CreateGroupActivity_ViewBinding binding;
    final CreateGroupActivity activity;

    CreateGroupClickAction(CreateGroupActivity_ViewBinding binding, CreateGroupActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
