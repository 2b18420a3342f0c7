/*
 * Forwards a debounced click on the complaint screen's back control to
 * ComplainActivity.onViewClicked, which receives the clicked view and must tell it apart from
 * submit.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.view.View;

class ComplainBackClickAction extends butterknife.internal.DebouncingOnClickListener {
    final ComplainActivity_ViewBinding binding;
    final ComplainActivity activity;

    ComplainBackClickAction(ComplainActivity_ViewBinding binding, ComplainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
