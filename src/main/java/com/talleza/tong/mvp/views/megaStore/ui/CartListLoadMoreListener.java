/*
 * When the cart list's refresh layout asks for more content, the request is passed on to the
 * activity's recommendation fragment, which loads its next page.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class CartListLoadMoreListener implements OnLoadMoreListener {

    final CartListActivity activity;

    CartListLoadMoreListener(CartListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //加载更多
        activity.recommendFragment.loadNextPage();
    }
}
