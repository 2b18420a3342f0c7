/*
 * Debouncing click listener that hands each click it accepts, with its view, to the area code
 * activity's onViewClicked so the activity decides the action.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AreaCodeViewClickListener extends DebouncingOnClickListener {
    final AreaCodeActivity_ViewBinding binding;
    final AreaCodeActivity activity;

    AreaCodeViewClickListener(AreaCodeActivity_ViewBinding binding, AreaCodeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
