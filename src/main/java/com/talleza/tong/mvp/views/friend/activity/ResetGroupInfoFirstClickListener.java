/*
 * Debounced ButterKnife click handler that sends taps on the group-info editing screen to the
 * activity.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.view.View;

class ResetGroupInfoFirstClickListener extends butterknife.internal.DebouncingOnClickListener {
    final ResetGroupInfoActivity_ViewBinding binding;
    final ResetGroupInfoActivity activity;

    ResetGroupInfoFirstClickListener(ResetGroupInfoActivity_ViewBinding binding, ResetGroupInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The Second and Third listeners use the same onViewClicked, so the view tells the clicks
        // apart.
        activity.onViewClicked(view);
    }
}
