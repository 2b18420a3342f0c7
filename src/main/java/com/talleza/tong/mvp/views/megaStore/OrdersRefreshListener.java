/*
 * Pull-to-refresh handler for the advance-sale order list. It hands the refresh to the fragment's
 * first-page reload instead of changing the page counter itself, as load-more does.
 */
package com.talleza.tong.mvp.views.megaStore;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class OrdersRefreshListener implements OnRefreshListener {
    final AdvanceSaleOrdersFragment fragment;

    OrdersRefreshListener(AdvanceSaleOrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.reloadFirstPage();
    }
}
