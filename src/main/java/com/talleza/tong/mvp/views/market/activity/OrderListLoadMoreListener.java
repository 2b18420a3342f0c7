/*
 * Load-more listener for the order list's refresh layout that asks the presenter for the next
 * page. The RefreshLayout argument is not touched here.
 */
package com.talleza.tong.mvp.views.market.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class OrderListLoadMoreListener implements OnLoadMoreListener {
    final OrderListActivity activity;
    OrderListLoadMoreListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        activity.presenter.loadMore();
    }
}
