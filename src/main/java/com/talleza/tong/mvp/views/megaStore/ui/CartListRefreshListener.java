/*
 * Pull-to-refresh handler for the cart list. Each refresh re-enables load-more, reloads the cart
 * data through the activity, and asks the recommendation fragment for page 1.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class CartListRefreshListener implements OnRefreshListener {

    final CartListActivity activity;

    CartListRefreshListener(CartListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        refreshLayout.setEnableLoadMore(true);
        activity.refreshData();
        activity.recommendFragment.loadPage(1);
    }
}
