/*
 * Sizes a MarketAdapter order-book row's depth bar from the container's width once layout has
 * given it one.
 */
package com.talleza.tong.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewTreeObserver;

import com.talleza.tong.mvp.model.market.OrderBooksBean;

class OrderWidthListener implements ViewTreeObserver.OnGlobalLayoutListener{
    final MarketAdapter adapter;
    final View bar;
    final View container;
    final OrderBooksBean.Order order;

    OrderWidthListener(MarketAdapter adapter, View bar, View container, OrderBooksBean.Order order) {
        this.adapter = adapter;
        this.bar = bar;
        this.container = container;
        this.order = order;
    }

    /**
     * The listener is not removed here, so each global layout pass recomputes the width. For
     * example, a 900 px row with a share of 0.5 gives a 450 px bar, with fractions truncated.
     */
    @Override
    public void onGlobalLayout() {
        // Size the depth bar to the order's share of the row width.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) this.bar.getLayoutParams();
        params.width = (int) (((double) this.container.getWidth()) * this.order.getAmountPre());
        this.bar.setLayoutParams(params);
    }
}
