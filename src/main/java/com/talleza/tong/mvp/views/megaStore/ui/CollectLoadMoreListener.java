/*
 * Routes a load-more gesture on the collect screen. Normally it goes to the presenter's paging at
 * the current pageIndex; while the empty view is shown, it goes to the recommend fragment's next
 * page.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class CollectLoadMoreListener implements OnLoadMoreListener {
    final CollectActivity activity;

    CollectLoadMoreListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!this.activity.emptyShown) {
            // The loading flag stops a second request from starting while one is still pending.
            if (!this.activity.loading) {
                this.activity.loading = true;
                if (this.activity.presenter != null) {
                    this.activity.presenter.loadPage(this.activity.pageIndex);
                }
            }
        } else if (this.activity.recommendFragment != null) {
            this.activity.recommendFragment.loadNextPage();
        }
    }
}
