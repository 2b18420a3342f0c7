/*
 * Handles pull-to-refresh on the order detail screen: it reloads the order and starts the
 * recommendation list again from page 1.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class OrderRefreshListener implements OnRefreshListener {
    final MyOrderDetailActivity activity;

    OrderRefreshListener(MyOrderDetailActivity act) {
        activity = act;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Load-more is turned back on here because a failed page load turns it off.
        refreshLayout.setEnableLoadMore(true);
        activity.refreshData();
        // Restarts recommendations at page 1, so later load-more calls continue from this fresh
        // first page.
        activity.recommendFragment.loadPage(1);
    }
}
