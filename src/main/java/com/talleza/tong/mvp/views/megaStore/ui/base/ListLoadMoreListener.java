/*
 * Forwards the refresh layout's load-more gesture to a ListActivity's presenter for the activity's
 * current pageIndex. The activity is marked loading first, and the request is skipped while
 * another load is running.
 */
package com.talleza.tong.mvp.views.megaStore.ui.base;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class ListLoadMoreListener implements OnLoadMoreListener {

    final ListActivity activity;

    ListLoadMoreListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!activity.loading) {
            activity.loading = true;
            if (activity.presenter != null) {
                activity.presenter.loadPage(activity.pageIndex);
            }
        }
    }
}
