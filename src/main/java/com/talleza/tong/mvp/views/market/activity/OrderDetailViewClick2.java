/*
 * Passes each debounced click and its view to OrderDetailActivity.onViewClicked to decide the
 * action. The stored binding is not read here.
 */
package com.talleza.tong.mvp.views.market.activity;

import android.view.View;

class OrderDetailViewClick2 extends butterknife.internal.DebouncingOnClickListener {
    final OrderDetailActivity_ViewBinding binding;
    final OrderDetailActivity activity;
    OrderDetailViewClick2(OrderDetailActivity_ViewBinding binding, OrderDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
