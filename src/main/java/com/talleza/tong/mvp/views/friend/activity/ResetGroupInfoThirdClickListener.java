/*
 * Debounced ButterKnife click handler that sends taps on the group-info editing screen to the
 * activity.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.view.View;

class ResetGroupInfoThirdClickListener extends butterknife.internal.DebouncingOnClickListener {
    final ResetGroupInfoActivity_ViewBinding binding;
    final ResetGroupInfoActivity activity;

    ResetGroupInfoThirdClickListener(ResetGroupInfoActivity_ViewBinding binding, ResetGroupInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The First and Second listeners use the same onViewClicked, so the view tells the clicks
        // apart.
        activity.onViewClicked(view);
    }
}
