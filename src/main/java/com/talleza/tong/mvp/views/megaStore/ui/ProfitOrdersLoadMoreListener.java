/*
 * Load-more handler for the profit order list. Each pull at the bottom of the list asks the
 * fragment's presenter for the next page of orders.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class ProfitOrdersLoadMoreListener implements OnLoadMoreListener {

    final ProfitOrdersFragment fragment;

    ProfitOrdersLoadMoreListener(ProfitOrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        fragment.presenter.nextPage();
    }
}
