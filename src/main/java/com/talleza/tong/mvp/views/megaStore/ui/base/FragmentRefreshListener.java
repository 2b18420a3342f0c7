/*
 * Handles pull-to-refresh for a ListFragment by restarting paging at page 1 and requesting that
 * page; it does nothing while another load is running.
 */
package com.talleza.tong.mvp.views.megaStore.ui.base;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class FragmentRefreshListener implements OnRefreshListener {
    final ListFragment fragment;

    FragmentRefreshListener(ListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (!fragment.loading) {
            fragment.loading = true;
            fragment.page = 1;
            // showNoMore and showEmpty turn load-more off, so a fresh first page must turn it back
            // on and drop the no-more footer.
            refreshLayout.setEnableLoadMore(true);
            if (fragment.adapter != null) {
                fragment.adapter.removeFooterView(fragment.noMoreView);
            }
            fragment.presenter.loadPage(fragment.page);
        }
    }
}
