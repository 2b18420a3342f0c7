/*
 * Second debounced click target for MemberEditActivity. Butter Knife calls doClick, which forwards
 * the clicked view to the shared onViewClicked so one method handles both bindings.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MemberEditClickActionTwo extends DebouncingOnClickListener {

    final MemberEditActivity_ViewBinding binding;
    final MemberEditActivity activity;

    MemberEditClickActionTwo(MemberEditActivity_ViewBinding binding, MemberEditActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
