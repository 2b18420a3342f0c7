/*
 * Debounced click listener sending the clicked view to OrderListActivity.onViewClicked for
 * dispatch. The binding reference is kept but never used.
 */
package com.talleza.tong.mvp.views.market.activity;

import android.view.View;

class OrderListViewClick2 extends butterknife.internal.DebouncingOnClickListener {
    final OrderListActivity_ViewBinding binding;
    final OrderListActivity activity;
    OrderListViewClick2(OrderListActivity_ViewBinding binding, OrderListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
