/*
 * Passes each click that ButterKnife's debouncing base lets through to
 * GroupCodeActrivity.onViewClicked with the clicked view, the same target GroupCodeClickListener
 * uses.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupCodeAltClickListener extends DebouncingOnClickListener {

    final GroupCodeActrivity_ViewBinding binding;
    final GroupCodeActrivity             activity;

    GroupCodeAltClickListener(GroupCodeActrivity_ViewBinding activityViewBinding, GroupCodeActrivity activity) {
        this.binding = activityViewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
