/*
 * Debounced click handler for the profit screen. Butter Knife's DebouncingOnClickListener calls
 * doClick, which forwards the clicked view unchanged to the activity's onViewClicked.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyProfitClickListener extends DebouncingOnClickListener {

    final MyProfitActivity_ViewBinding binding;
    final MyProfitActivity activity;

    MyProfitClickListener(MyProfitActivity_ViewBinding binding, MyProfitActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The view is passed through, so the activity can tell which bound view was clicked.
        activity.onViewClicked(v);
    }
}
