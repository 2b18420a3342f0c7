/*
 * Debouncing click listener that forwards each click it accepts to the area code activity's
 * onViewClicked, passing the clicked view so the activity can branch on it.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AreaCodeSecondClickListener extends DebouncingOnClickListener {
    final AreaCodeActivity_ViewBinding binding;
    final AreaCodeActivity activity;

    AreaCodeSecondClickListener(AreaCodeActivity_ViewBinding binding, AreaCodeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
