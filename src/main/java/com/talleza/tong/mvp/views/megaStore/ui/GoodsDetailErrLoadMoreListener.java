/*
 * Forwards every load-more gesture on the goods error screen to its recommend fragment, which
 * keeps its own page position. The fragment must be set before the first gesture.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class GoodsDetailErrLoadMoreListener implements OnLoadMoreListener {
    final GoodsDetailErrActivity activity;

    GoodsDetailErrLoadMoreListener(GoodsDetailErrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        this.activity.recommendFragment.loadNextPage();
    }
}
