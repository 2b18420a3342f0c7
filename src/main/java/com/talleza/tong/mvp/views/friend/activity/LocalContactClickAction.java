/*
 * Butter Knife's DebouncingOnClickListener calls doClick after filtering rapid repeats, and
 * doClick hands the clicked view to LocalContactActivity.onViewClicked, which decides what that
 * click means.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocalContactClickAction extends DebouncingOnClickListener {

    final LocalContactActivity_ViewBinding binding;
    final LocalContactActivity activity;

    LocalContactClickAction(LocalContactActivity_ViewBinding binding, LocalContactActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
