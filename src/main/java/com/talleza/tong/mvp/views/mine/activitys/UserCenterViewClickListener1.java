/*
 * Forwards a debounced click on a bound UserCenterActivity view to onViewClicked. The view is
 * passed along so a single handler can branch on it.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserCenterViewClickListener1 extends DebouncingOnClickListener {
    final UserCenterActivity target;
    final UserCenterActivity_ViewBinding binding;

    UserCenterViewClickListener1(UserCenterActivity_ViewBinding binding, UserCenterActivity userCenterActivity) {
        this.binding = binding;
        target = userCenterActivity;
    }

    @Override
    public void doClick(View view) {
        // Runs only after the debounce base class accepts the tap.
        target.onViewClicked(view);
    }
}
