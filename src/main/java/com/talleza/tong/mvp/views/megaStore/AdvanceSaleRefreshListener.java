/*
 * Reloads the sales list from its first page on pull-to-refresh.
 */
package com.talleza.tong.mvp.views.megaStore;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class AdvanceSaleRefreshListener implements OnRefreshListener{
    final AdvanceSaleFragment fragment;

    AdvanceSaleRefreshListener(AdvanceSaleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting the shared counter to 1 makes the next load-more request page 2.
        fragment.page = 1;
        fragment.presenter.loadSales(fragment.page); //刷新
    }
}
