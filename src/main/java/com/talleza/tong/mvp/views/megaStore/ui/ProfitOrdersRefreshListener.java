/*
 * Pull-to-refresh handler for the profit order list. It reloads orders through the fragment's
 * presenter, using the fragment's current status value, which tab selection updates.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class ProfitOrdersRefreshListener implements OnRefreshListener {

    final ProfitOrdersFragment fragment;

    ProfitOrdersRefreshListener(ProfitOrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.presenter.loadOrders(fragment.status);
    }
}
