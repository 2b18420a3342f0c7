/*
 * Loads the next page of sales on pull-up, using the page counter shared with the refresh
 * listener.
 */
package com.talleza.tong.mvp.views.megaStore;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class AdvanceSaleLoadMoreListener implements OnLoadMoreListener{
    final AdvanceSaleFragment fragment;

    AdvanceSaleLoadMoreListener(AdvanceSaleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter grows before the request, so after page 1 this asks for page 2.
        fragment.page++;
        fragment.presenter.loadSales(fragment.page); //加载更多
    }
}
