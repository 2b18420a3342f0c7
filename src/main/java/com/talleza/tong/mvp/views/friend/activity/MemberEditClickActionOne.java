/*
 * Debounced click target that Butter Knife calls through doClick. It passes the clicked view on to
 * MemberEditActivity.onViewClicked, which branches on the view to pick the action.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MemberEditClickActionOne extends DebouncingOnClickListener {

    final MemberEditActivity_ViewBinding binding;
    final MemberEditActivity activity;

    MemberEditClickActionOne(MemberEditActivity_ViewBinding binding, MemberEditActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
