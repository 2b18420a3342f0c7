/*
 * Load-more handler for the advance-sale order list that advances the fragment's page counter and
 * asks its presenter for that page.
 */
package com.talleza.tong.mvp.views.megaStore;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class OrdersLoadMoreListener implements OnLoadMoreListener {
    final AdvanceSaleOrdersFragment fragment;

    OrdersLoadMoreListener(AdvanceSaleOrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request, so page 1 becomes 2 and page 2 is loaded.
        fragment.page++;
        fragment.presenter.loadOrders(fragment.page);
    }
}
