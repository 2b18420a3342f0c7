/*
 * Loads the next page of recommendations below the order detail when the refresh layout asks for
 * more.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class OrderLoadMoreListener implements OnLoadMoreListener {
    final MyOrderDetailActivity activity;

    OrderLoadMoreListener(MyOrderDetailActivity act) {
        activity = act;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Page tracking lives in recommendFragment, and OrderLoadCallback stops the spinner.
        activity.recommendFragment.loadNextPage();
    }
}
