/*
 * Restarts a ListActivity's paging on pull-to-refresh: pageIndex goes back to 1, the no-more
 * footer is dropped and page 1 is requested. All of this is skipped while a load is running.
 */
package com.talleza.tong.mvp.views.megaStore.ui.base;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class ListRefreshListener implements OnRefreshListener {

    final ListActivity activity;

    ListRefreshListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (!activity.loading) {
            activity.loading = true;
            activity.pageIndex = 1;
            // Load-more is re-enabled only if the activity allows it, so lists without paging stay
            // without it.
            if (activity.isLoadMoreEnabled()) {
                refreshLayout.setEnableLoadMore(true);
            }
            if (activity.loadMoreAdapter != null) {
                activity.loadMoreAdapter.removeFooterView(activity.noMoreView);
            }
            if (activity.presenter != null) {
                activity.presenter.loadPage(activity.pageIndex);
            }
        }
    }
}
