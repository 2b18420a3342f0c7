/*
 * Forwards each load-more gesture from PaySuccessActivity's refresh layout to its
 * RecommendFragment.
 */
package com.talleza.tong.mvp.presenter.stroes;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class PaySuccessLoadMoreListener implements OnLoadMoreListener {
    final PaySuccessActivity activity;

    PaySuccessLoadMoreListener(PaySuccessActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Needs initViewRx to have set recommendFragment first.
        activity.recommendFragment.loadNextPage();
    }
}
