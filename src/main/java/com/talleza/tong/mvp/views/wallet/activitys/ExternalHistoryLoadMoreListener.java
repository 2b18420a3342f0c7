/*
 * Passes the load-more gesture from the refresh layout to the presenter, which loads the next page
 * of records for ExternalHistoryActivity; the layout argument is not used.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class ExternalHistoryLoadMoreListener implements OnLoadMoreListener {
    final ExternalHistoryActivity activity;

    ExternalHistoryLoadMoreListener(ExternalHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        activity.presenter.loadNextPage();
    }
}
