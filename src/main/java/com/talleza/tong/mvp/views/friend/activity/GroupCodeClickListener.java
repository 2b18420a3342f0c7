/*
 * Routes a debounced click from ButterKnife's DebouncingOnClickListener to
 * GroupCodeActrivity.onViewClicked, passing the clicked view so the activity can act on it.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupCodeClickListener extends DebouncingOnClickListener {

    final GroupCodeActrivity_ViewBinding binding;
    final GroupCodeActrivity             activity;

    GroupCodeClickListener(GroupCodeActrivity_ViewBinding activityViewBinding, GroupCodeActrivity activity) {
        this.binding = activityViewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
