/*
 * Pull-to-refresh listener that asks the order list presenter to reload from the start. The
 * RefreshLayout passed in is not used.
 */
package com.talleza.tong.mvp.views.market.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class OrderListRefreshListener implements OnRefreshListener {
    final OrderListActivity activity;
    OrderListRefreshListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.presenter.refresh();
    }
}
