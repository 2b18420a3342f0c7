/*
 * Measures the row width once, after the first layout of a bound row, and sizes that row's depth
 * bar from it.
 */
package com.talleza.tong.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.ViewTreeObserver;

import com.talleza.tong.mvp.model.market.OrderBooksBean;

class OrderInitWidthListener implements ViewTreeObserver.OnGlobalLayoutListener{
    final OrderBookAdapter adapter;
    final OrderViewHolder holder;
    final OrderBooksBean.Order order;
    final ConstraintLayout.LayoutParams layoutParams;

    OrderInitWidthListener(OrderBookAdapter adapter, OrderViewHolder holder, OrderBooksBean.Order order, ConstraintLayout.LayoutParams layoutParams) {
        this.adapter = adapter;
        this.holder = holder;
        this.order = order;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onGlobalLayout() {
        adapter.width = holder.itemView.getWidth();
        order.setWidthPre((int) ((double)adapter.width*order.getAmountPre()));
        layoutParams.width = order.getWidthPre();
        holder.rateView.setLayoutParams(layoutParams);
        holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
